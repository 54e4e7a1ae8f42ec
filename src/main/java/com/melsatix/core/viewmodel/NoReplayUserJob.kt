/*
 * Loads one page of no-reply users and posts it to viewModel.noReplayUsers as LoadData tagged with
 * loadMore.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.LoadData
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

class NoReplayUserJob(
    private val viewModel: GlobalDialogViewModel,
    private val loadMore: Boolean
) {

    suspend fun run(scope: CoroutineScope) {
        // A refresh starts at page 0, while load-more continues from the stored page. That page
        // advances only on success, so after pages 0 and 1 load it holds 2.
        var page = if (loadMore) {
            viewModel.noReplayUserPage
        } else {
            0
        }
        val requestResult = scope.catch {
            NoReplayUserRequest(viewModel, page).run()
        }
        if (requestResult.getSuccess(true)) {
            viewModel.noReplayUserPage = page + 1
            viewModel.noReplayUsers.value =
                LoadData(loadMore, requestResult.data)
        } else {
            // Failure posts null data with a 1 and leaves the page counter unchanged, so a retry
            // asks for the same page.
            viewModel.noReplayUsers.value =
                LoadData(loadMore, null, 1)
        }
    }

}
