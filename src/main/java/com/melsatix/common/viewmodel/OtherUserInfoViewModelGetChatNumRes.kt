/*
 * Fetches the other user's chat-start result, using a separate endpoint once a payment has been
 * made; the profile must already be loaded or the call throws.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.StartChatResultItem
import com.melsatix.common.data.net.BaseResponse

class OtherUserInfoViewModelGetChatNumRes (
    val isAfterPay: Boolean,
    val model: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<StartChatResultItem> {
       return if (isAfterPay) {
            model.userRepository.getSeeMsgAfterPay(model.otherUserInfo.value!!.id)
        } else {
            model.userRepository.getSeeNum(model.otherUserInfo.value!!.id)
        }
    }
}
