/*
 * Asks the user repository for a count tied to the displayed user's id.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.data.net.BaseResponse

class ChatNumberCountCall(private val viewModel: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<StartChatItem> {
        // Throws when otherUserInfo still holds null.
        return viewModel.userRepository.getSeeNumCount(viewModel.otherUserInfo.value!!.id)
    }
}
