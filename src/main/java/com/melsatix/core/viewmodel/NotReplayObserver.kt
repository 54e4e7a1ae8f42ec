/*
 * Handles each page of unreplied items in one of three ways. It may fall through to the pending
 * one-invitation request, open the no-reply dialog for a first page, or append a later page to the
 * open dialog's adapter.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotReplayItem
import com.melsatix.core.data.CommonInfo

internal class NotReplayObserver(
    private val globalDialogViewModel: GlobalDialogViewModel,
    private val aty: FragmentActivity, private val owner: LifecycleOwner
) : Observer<LoadData<NotReplayItem>> {
    override fun onChanged(data: LoadData<NotReplayItem>) {
        // Men, and any first page with loadState 1, never see the no-reply dialog.
        if (CommonInfo.isMan || (!data.loadMore && data.loadState == 1)) {
            //未回复的喜欢过来的
            globalDialogViewModel.getNotDealOneInvList()
            return
        }
        if (!data.loadMore) {
            val size = data.data?.list?.size ?: 0
            // A first page with fewer than six items also moves on to the one-invitation request.
            // For example, five items or a null list (counted as 0) both go there.
            if (size < 6) {
                globalDialogViewModel.getNotDealOneInvList()
                return
            }
        }
        if (!data.loadMore) {
            GlobalDialogViewModel.noReplayUsersDialog(aty, owner, globalDialogViewModel, data)
        } else {
            // Later pages are dropped once the no-reply dialog is closed or was never shown.
            if (GlobalDialogViewModel.noReplayDialog?.isShowing != true) return
            if (data.loadMore) {
                GlobalDialogViewModel.notReplayAdapter.setLoadData(data)
            }
        }
    }
}
