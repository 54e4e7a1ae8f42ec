/*
 * Returns moneyRepository.msgUserOrderWxPay's BaseResponse of WxPayParam for uid; a null uid
 * throws.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.WxPayParam
import com.melsatix.common.data.net.BaseResponse

internal suspend fun OtherUserInfoViewModel.wxPaySeeRes(): BaseResponse<WxPayParam> {

    return moneyRepository.msgUserOrderWxPay(uid!!)
}
