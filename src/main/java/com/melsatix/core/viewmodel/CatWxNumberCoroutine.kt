/*
 * Fetches a WeChat-number result with uiState set to 8 before the call and 9 after it, then routes
 * the result by outcome.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OtherUserInfoViewModel.catWxNumberCoroutine(scope: CoroutineScope) {
    uiState.value = 8
    val res = catch__2(scope) {
        catWxResNumber()
    }
    uiState.value = 9
    // A failure with errCode 22 only shows its message, other failures are stored in wxNumber, and
    // a success is handed on from the IO dispatcher.
    if (!res.getSuccess()) {
        if (res.errCode == 22) {
            toast(res.msg)
        } else {
            wxNumber.value = res
        }
    } else {
        withContext(Dispatchers.IO) {
            catWxNumberSendMessage(res)
        }
    }
}
