/*
 * Action that calls SupportUtil.mark with the "vip_mask_popup" tag, then starts DiamondVipActivity
 * through Anko with an empty extras array.
 */
package com.melsatix.common.ui.message.chat

import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil
import org.jetbrains.anko.internals.AnkoInternals

internal class ShowVipPopupAction(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        SupportUtil.mark(activity, "vip_mask_popup")

        //进入钻石vip页面
        AnkoInternals.internalStartActivity(activity, DiamondVipActivity::class.java, emptyArray())
    }
}
