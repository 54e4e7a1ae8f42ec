/*
 * Routes each load of pending invitations by page and state: a first page with loadState 1, or
 * with an empty list, passes on to dealDialogs, any other first page opens the pending-invitation
 * dialog, and later pages go to that dialog's adapter.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotDealOneInvItem

class RegDataObserver<T>(
    private val aty: FragmentActivity,
    private val owner: LifecycleOwner,
    private val globalDialogViewModel: GlobalDialogViewModel
) : Observer<LoadData<NotDealOneInvItem>> {
    override fun onChanged(data: LoadData<NotDealOneInvItem>) {
        val loadMore = data.loadMore
        if (!loadMore && data.loadState == 1) {
            GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel, true)
            return
        }
        val list = data.data?.list
        // A null list does not count as empty here, so it falls through and the dialog still
        // opens.
        if (!loadMore && list != null && list.isEmpty()) {
            GlobalDialogViewModel.dealDialogs(aty, owner, globalDialogViewModel, true)
            return
        }
        if (!loadMore){
            GlobalDialogViewModel.notDealOneInvDialog(aty, owner, globalDialogViewModel, data)
            return
        }
        //else loadMore
        GlobalDialogViewModel.notDealOneInvDialog?.apply {
            if (isShowing && loadMore) {
                GlobalDialogViewModel.notDealOneInvAdapter.setLoadData(data)
            }
        }
    }
}
