/*
 * Fetches the given page of no-reply users from seeRepository.
 */
package com.melsatix.core.viewmodel

class NoReplayUserRequest(
    private val viewModel: GlobalDialogViewModel,
    private val page: Int
) {
    suspend fun run() =
        viewModel.seeRepository.getNoReplyUsers(page)
}
