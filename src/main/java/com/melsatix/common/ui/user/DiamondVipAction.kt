/*
 * Click action that records a VIP popup event and then opens the diamond VIP screen.
 */
package com.melsatix.common.ui.user

import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil

import org.jetbrains.anko.internals.AnkoInternals

internal class DiamondVipAction(private val activity: OtherUserInfoActivity) :
    () -> Unit {
    override fun invoke() {
        SupportUtil.mark(activity, "vip_mask_popup")
        // Anko turns each string pair into an intent extra, so the VIP screen receives successKey
        // and failKey with the event names to use.
        AnkoInternals.internalStartActivity(
            activity,
            DiamondVipActivity::class.java,
            arrayOf(
                "successKey" to "vip_mask_paid",
                "failKey" to "vip_mask_failed"
            )
        )
    }
}
