/*
 * Requests a WeChat payment order for uid while loading is shown. On success it hands the returned
 * data to PayUtils.wxPay with the application's iWxApi; otherwise it toasts the message.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

suspend fun OtherUserInfoViewModel.wxPayFlow(scope: CoroutineScope) {
    uiState.value = 8//显示加载
    val response = catch(scope, {
        moneyRepository.msgUserOrderWxPay(uid!!)
    })
    uiState.value = 9//隐藏加载
    if (response.success) {
        val iwxapi = MeetYouApplication.getInstance().iWxApi
        PayUtils.wxPay(iwxapi, response.data!!)
    } else {
        toast(response.msg)
    }
}
