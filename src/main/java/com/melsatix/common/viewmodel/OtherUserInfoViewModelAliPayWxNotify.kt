/*
 * Starts an Alipay payment with the response's order string and discards its result, so success is
 * reported nowhere.
 */
package com.melsatix.common.viewmodel

import android.app.Activity

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.PayUtils

class OtherUserInfoViewModelAliPayWxNotify (
    val activity: Activity,
    val seeRes: BaseResponse<String>
    ) {
    operator fun invoke() {
        PayUtils.aliPay(activity,seeRes.data!!)
    }
}
