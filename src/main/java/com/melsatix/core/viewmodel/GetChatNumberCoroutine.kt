/*
 * Requests getSeeNumCount for the viewed user's id and routes the response by success and errCode.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.StartChatItem
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.CoroutineScope

suspend fun OtherUserInfoViewModel.getChatNumberCoroutine(scope: CoroutineScope) {
    uiState.value = 8
    val seeNumCountRes = catch__2(scope) {
        val id = otherUserInfo.value!!.id
        userRepository.getSeeNumCount(id)
    }
    uiState.value = 9
    if (seeNumCountRes.getSuccess()) {
        val startChatItem = (seeNumCountRes.data as StartChatItem?)
        // The previous seeMessage is kept when the returned msg is null, empty or only whitespace.
        if (startChatItem?.msg?.isNotBlank() == true) {
            seeMessage = startChatItem.msg
        }
        // seeResult is set true on every success, whether or not a message came back.
        seeResult.value = true
    } else if (seeNumCountRes.errCode == 3) {
        if (seeNumCountRes.errCode == 22) {
            toast(seeNumCountRes.msg)
        } else {
            seeNumber.value = seeNumCountRes
        }
    } else {
        // Any failure whose errCode is not 3 shows its message.
        toast(seeNumCountRes.msg)
    }
}
