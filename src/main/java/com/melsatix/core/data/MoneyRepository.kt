/*
 * Wraps IApi payment calls as suspend functions: Alipay and WeChat pre-orders, plus a paid-user
 * check. Each WeChat call uses the OPPO-suffixed endpoint when SupportUtil.isSeeYou() is true and
 * the plain endpoint otherwise. Alipay calls and isPayUser pass straight through. Callers share
 * one instance from getInstance.
 */
package com.melsatix.core.data

import com.melsatix.core.bean.WxPayParam
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.data.net.IApi
import com.melsatix.core.utilities.SupportUtil

// 支付仓库
class MoneyRepository private constructor(private val iApi: IApi) {

    // 进入支付支付宝预下单
    suspend fun enterAliPay(): BaseResponse<String> = iApi.enterAliPay()

    // 进入支付微信预下单
    suspend fun enterWxPay(): BaseResponse<WxPayParam> =
        if (SupportUtil.isSeeYou()) iApi.enterWxPayOPPO() else iApi.enterWxPay()

    // 判断是否是付费用户
    suspend fun isPayUser() = iApi.isPayUser()

    // 支付支付宝预下单
    suspend fun vipAliPay(index: Int, money: String): BaseResponse<String> =
        iApi.vipAliPay(index, money)

    // 支付微信预下单
    suspend fun vipWxPay(index: Int, money: String): BaseResponse<WxPayParam> =
        if (SupportUtil.isSeeYou()) iApi.vipWxPayOPPO(index, money) else iApi.vipWxPay(index, money)

    // 支付微信预下单
    suspend fun seeWxOrderWxPay(id: String): BaseResponse<WxPayParam> =
        if (SupportUtil.isSeeYou()) iApi.seeWxOrderWxPayOPPO(id) else iApi.seeWxOrderWxPay(id)

    // 支付支付宝预下单
    suspend fun seeWxOrderAliPay(id: String): BaseResponse<String> = iApi.seeWxOrderAliPay(id)

    // 支付支付宝预下单
    suspend fun msgUserOrderAliPay(id: String): BaseResponse<String> = iApi.msgUserOrderAliPay(id)

    // 支付微信预下单
    suspend fun msgUserOrderWxPay(id: String): BaseResponse<WxPayParam> =
        if (SupportUtil.isSeeYou()) iApi.msgUserOrderWxPayOPPO(id) else iApi.msgUserOrderWxPay(id)

    companion object {

        @Volatile
        private var instance: MoneyRepository? = null

        // The IApi argument is used only by the call that creates the instance. Later calls return
        // the existing repository and ignore their argument.
        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a repository.
                instance ?: MoneyRepository(iApi).also { instance = it }
            }
    }
}
