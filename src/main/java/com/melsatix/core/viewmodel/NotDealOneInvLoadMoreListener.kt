/*
 * Requests the next page of pending one-invitations when the adapter asks for more, passing true
 * to getNotDealOneInvList.
 */
package com.melsatix.core.viewmodel

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class NotDealOneInvLoadMoreListener(private val globalDialogViewModel: GlobalDialogViewModel) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        globalDialogViewModel.getNotDealOneInvList(true)
    }
}
