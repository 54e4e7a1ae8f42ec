/*
 * Loads the next page of no-reply users when the adapter asks for more, passing true as the
 * load-more flag.
 */
package com.melsatix.core.viewmodel

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class NoReplayLoadMoreListener(private val globalDialogViewModel: GlobalDialogViewModel) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        globalDialogViewModel.getNoReplayUser(true)
    }
}
