/*
 * Adds a coroutine to OtherUserInfoViewModel that requests a WeChat Pay order for uid, then hands
 * the order data to the app's WeChat API or shows the error message as a toast.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.viewModelScope

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.catchRequest

import kotlinx.coroutines.launch

/**
 * 微信支付
 */
internal fun OtherUserInfoViewModel.wxPayWx() {
    viewModelScope.launch {
        uiState.value = 8
        val seeRes = catchRequest {
            moneyRepository.seeWxOrderWxPay(uid!!)
        }
        // Set after the request whatever its outcome.
        uiState.value = 9
        if (seeRes.getSuccess()) {
            PayUtils.wxPay(
                MeetYouApplication.getInstance().iWxApi,
                seeRes.data!!
            )
        } else {
            toast(seeRes.msg)
        }
    }
}
