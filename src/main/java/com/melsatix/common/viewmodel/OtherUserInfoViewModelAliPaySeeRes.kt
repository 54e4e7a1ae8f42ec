/*
 * Asks the money repository for an Alipay order for the view model's uid, which must already be
 * set or the call throws.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class OtherUserInfoViewModelAliPaySeeRes (
    val model: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<String> {
       return model.moneyRepository.msgUserOrderAliPay(model.uid!!)
    }
}
