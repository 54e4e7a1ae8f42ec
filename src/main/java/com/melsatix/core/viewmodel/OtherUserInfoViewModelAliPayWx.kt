/*
 * Requests a payment order for uid, then passes its data to PayUtils.aliPay on the IO dispatcher,
 * or toasts the failure message.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun OtherUserInfoViewModel.aliPayWx(activity: Activity)=viewModelScope.launch {
    uiState.value = 8
    val seeRes = catch {
        moneyRepository.seeWxOrderAliPay(uid!!)
    }
    // uiState is set back to 9 before payment starts, whether the request succeeded or not.
    uiState.value = 9
    if (seeRes.getSuccess()) {
        withContext(Dispatchers.IO) {
            PayUtils.aliPay(activity, seeRes.data!!)
        }
    } else {
        toast(seeRes.msg)
    }
}
