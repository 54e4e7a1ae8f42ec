/*
 * Describes a contact with defaults for every field, and hands its avatar and VIP checks to
 * CommonInfo.
 */
package com.melsatix.core.bean

import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.getNick

data class ContactItem(
    val appkey: String = "",
    val id: String = "",
    val image: String = "",
    val image_mask: String = "",
    val nick: String = "",
    val sex: Int = 0,
    val isFace: Int = 0,
    val vipLevel: Int = 0,
    val vip: String = "",
) {
    fun getHeader() = CommonInfo.getOtherHeader(image, image_mask)

    fun getNormalHeader() = CommonInfo.getOtherHeaderPlaceholder(true)

    fun getNickname() = nick.getNick(10)

    /**
     * Only vipLevel 1 with sex 1 gets icon_vip; vipLevel 1 with sex 2 gets icon_diamond_vip.
     */
    fun getVipRes() = if (vipLevel == 1 && sex == 1) R.drawable.icon_vip else R.drawable.icon_diamond_vip

    /**
     * True when either the diamond check or the normal VIP check passes.
     */
    fun enableVip() = CommonInfo.otherIsDiamondVip(vipLevel, vip)
            || CommonInfo.otherIsNormalVip(sex, vipLevel, vip)

}
