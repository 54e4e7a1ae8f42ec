/*
 * Sends value to the message API for uid and toasts the reply message whether or not the call
 * succeeded.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

suspend fun OtherUserInfoViewModel.sendAuto(scope: CoroutineScope, value: Int) {
    val response = catch(scope, {
        msgRepository.sendAuto2MsgApi(uid, value)
    })
    toast(response.msg)  //返回消息提示
}
