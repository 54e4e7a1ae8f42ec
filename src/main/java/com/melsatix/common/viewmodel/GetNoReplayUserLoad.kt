/*
 * Loads one page of users with no reply, publishes it to noReplayUsers, and moves the page counter
 * forward only on success.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.LoadData
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.CoroutineScope

internal suspend fun GlobalDialogViewModel.getNoReplayUserLoad(scope: CoroutineScope, isLoadMore: Boolean) {
    val previousPage = noReplayUserPage
    val page = if (isLoadMore) noReplayUserPage else 0
    // Written before the request because getNoReplayUsersRequest reads noReplayUserPage; a refresh
    // sends page 0, and success then stores 1.
    noReplayUserPage = page
    val response = scope.catch { getNoReplayUsersRequest() }
    if (response.getSuccess(true)) {
        noReplayUserPage = page + 1
        noReplayUsers.value = LoadData(isLoadMore, response.data)
    } else {
        noReplayUserPage = previousPage
        noReplayUsers.value = LoadData(isLoadMore, null, 1)
    }
}
