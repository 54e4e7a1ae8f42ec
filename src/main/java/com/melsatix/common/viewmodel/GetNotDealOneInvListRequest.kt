/*
 * Fetches the page of unhandled one-time invitations numbered by the view model's current
 * noDealOneInvPage.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.data.net.BaseResponse

internal suspend fun GlobalDialogViewModel.getNotDealOneInvListRequest(): BaseResponse<NotDealOneInvItem> =
    seeRepository.getNotDealInvitationOne(noDealOneInvPage)
