/*
 * Sends a notice invitation for the displayed user, with the flag fixed to true.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class SendNoticeInvitCall(private val viewModel: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<*> {
        return viewModel.findRepository.sendNoticeInvit(true, viewModel.otherUserInfo.value!!.id)
    }
}
