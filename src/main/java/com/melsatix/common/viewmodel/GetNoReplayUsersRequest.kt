/*
 * Fetches the no-reply users page whose number is currently stored in noReplayUserPage.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.NotReplayItem
import com.melsatix.common.data.net.BaseResponse

internal suspend fun GlobalDialogViewModel.getNoReplayUsersRequest(): BaseResponse<NotReplayItem> =
    seeRepository.getNoReplyUsers(noReplayUserPage)
