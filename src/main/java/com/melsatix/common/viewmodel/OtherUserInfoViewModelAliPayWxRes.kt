/*
 * Requests another Alipay order from the money repository for the view model's uid, which must not
 * be null.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class OtherUserInfoViewModelAliPayWxRes (
    val model: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<String> {
       return model.moneyRepository.seeWxOrderAliPay(model.uid!!)
    }
}
