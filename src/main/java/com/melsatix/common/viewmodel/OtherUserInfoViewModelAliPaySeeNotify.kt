/*
 * Runs an Alipay payment with the order string from an earlier server response and reports only
 * success to the view model.
 */
package com.melsatix.common.viewmodel

import android.app.Activity

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.PayUtils

class OtherUserInfoViewModelAliPaySeeNotify (
    val activity: Activity,
    val seeRes: BaseResponse<String>,
    val model: OtherUserInfoViewModel
) {
    operator fun invoke() {
        val payResult=PayUtils.aliPay(activity,seeRes.data!!)
        // A failed payment posts nothing here, so this path only ever reports true.
        if (payResult){
            model.paySeeResult.postValue(payResult)
        }
    }
}
