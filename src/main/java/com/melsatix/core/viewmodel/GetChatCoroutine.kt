/*
 * Requests chat access for the viewed user, using the after-payment endpoint when isAfterPay is
 * true, and keeps the returned message.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.StartChatResultItem
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.CoroutineScope

suspend fun OtherUserInfoViewModel.getChatCoroutine(scope: CoroutineScope, isAfterPay: Boolean) {
    uiState.value = 8
    val seeMsgRes = catch__2(scope) {
        // The id is read with !!, so this throws if otherUserInfo holds null.
        val id = otherUserInfo.value!!.id
        if (isAfterPay) {
            userRepository.getSeeMsgAfterPay(id)
        } else {
            userRepository.getSeeNum(id)
        }
    }
    uiState.value = 9
    val startChatResultItem = seeMsgRes.data as StartChatResultItem?
    seeMessage = startChatResultItem?.msg
    if (seeMsgRes.getSuccess()) {
        seeResult.value = true
    } else {
        toast(seeMsgRes.msg)
    }
}
