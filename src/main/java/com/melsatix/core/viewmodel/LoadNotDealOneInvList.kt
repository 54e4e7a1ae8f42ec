/*
 * Fetches one page of not-dealt invitations, and only on success advances the shared page counter
 * and publishes the data to notDealOneInvList.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.LoadData
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

suspend fun GlobalDialogViewModel.loadNotDealOneInvList(scope: CoroutineScope, loadMore: Boolean) {

    // A refresh restarts at page 0, while loading more reuses the stored next page.
    val page = if (loadMore) noDealOneInvPage else 0

    val response = scope.catch {
        seeRepository.getNotDealInvitationOne(page)
    }

    if (response.getSuccess(true)) {
        noDealOneInvPage = page + 1
        notDealOneInvList.value = LoadData(loadMore, response.data)
    } else {
        // On failure the page counter is left unchanged and a LoadData with null data is posted.
        notDealOneInvList.value = LoadData(loadMore, null, 1)
    }
}
