/*
 * Requests getWechatWxRes for id between uiState 8 and 9; success continues in getWechatInner on
 * the IO dispatcher, and failure is toasted.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OtherUserInfoViewModel.getWechatBody(scope: CoroutineScope, id: String) {
    uiState.value = 8
    val response = scope.catch { getWechatWxRes(id) }
    if (response.getSuccess()) {
        withContext(Dispatchers.IO) {
            getWechatInner(scope, response)
        }
    } else {
        // A failed response still reaches wxNumber, but only when errCode is 3 and its data is the
        // string "3".
        if (response.errCode == 3 && (response.data as String? ?: "") == "3") {
            wxNumber.value = response
        }
        toast(response.msg)
    }
    uiState.value = 9
}
