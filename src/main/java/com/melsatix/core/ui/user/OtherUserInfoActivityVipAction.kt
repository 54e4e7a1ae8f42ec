/*
 * Records a vip_mask_popup mark, then opens DiamondVipActivity with the success and fail keys
 * passed as intent extras.
 */
package com.melsatix.core.ui.user

import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.SupportUtil

import org.jetbrains.anko.startActivity

internal class OtherUserInfoActivityVipAction(private val activity: OtherUserInfoActivity) :
    () -> Unit {

    override fun invoke() {
        SupportUtil.mark(activity, "vip_mask_popup")
        activity.startActivity<DiamondVipActivity>(
            "successKey" to "vip_mask_paid",
            "failKey" to "vip_mask_failed"
        )
    }
}
