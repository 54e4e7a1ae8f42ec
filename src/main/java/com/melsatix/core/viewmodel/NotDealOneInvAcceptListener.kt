/*
 * Accept button of the pending one-invitation dialog. It dismisses the shared dialog first, then
 * batch-accepts all items still held by notDealOneInvAdapter. The call is skipped when that list
 * is empty.
 */
package com.melsatix.core.viewmodel

import android.view.View

import androidx.fragment.app.FragmentActivity

internal class NotDealOneInvAcceptListener(
    private val globalDialogViewModel: GlobalDialogViewModel,
    private val aty: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalDialogViewModel.notDealOneInvDialog?.dismiss()
        if (GlobalDialogViewModel.notDealOneInvAdapter.data.isNotEmpty()) {
            globalDialogViewModel.batchAcceptOneInv(aty, GlobalDialogViewModel.notDealOneInvAdapter.data)
        }
    }
}
