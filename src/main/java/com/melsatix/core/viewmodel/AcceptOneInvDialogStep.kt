/*
 * Records an accept_invitation mark through SupportUtil for the activity, then asks
 * OneInvViewModel to show its dialog.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import com.melsatix.core.utilities.SupportUtil

class AcceptOneInvDialogStep(
    private val aty: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        SupportUtil.mark(
            aty, "accept_invitation"
        )
        OneInvViewModel.showDiamondVipDialog(aty)
    }
}
