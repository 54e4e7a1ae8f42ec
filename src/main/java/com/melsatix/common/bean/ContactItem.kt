/*
 * Describes a contact and derives display values: header and placeholder via CommonInfo, nick via
 * getNick(10), plus the VIP badge and VIP eligibility.
 */
package com.melsatix.common.bean

import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.getNick

data class ContactItem(
    val appkey: String = "",
    val id: String = "",
    val image: String = "",
    val image_mask: String = "",
    val nick: String = "",
    val sex: Int = 0,
    val isFace: Int = 0,
    val vipLevel: Int = 0,
    val vip: String = ""
) {
    val header: String
        get() = CommonInfo.getOtherHeader(image, image_mask)

    val normalHeader: Int
        get() = CommonInfo.getOtherHeaderPlaceholder(true)

    val nickname: String
        get() = nick.getNick(10)

    /**
     * The normal VIP icon is used only for vipLevel 1 with sex 1; every other pair, even a non-VIP
     * one, gets the diamond icon.
     */
    val vipRes: Int
        get() = if (vipLevel == 1 && sex == 1) R.drawable.icon_vip else R.drawable.icon_diamond_vip

    fun enableVip(): Boolean =
        CommonInfo.otherIsDiamondVip(vipLevel, vip) || CommonInfo.otherIsNormalVip(sex, vipLevel, vip)
}
