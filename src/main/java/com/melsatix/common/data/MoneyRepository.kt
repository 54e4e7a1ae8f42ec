/*
 * Wraps IApi payment and VIP calls in a lazily created singleton and returns each call's result
 * unchanged. Every Wx method calls its OPPO-suffixed endpoint when SupportUtil.isSeeYou() returns
 * true, and the plain one otherwise. The AliPay and isPayUser calls always go to a single
 * endpoint.
 */
package com.melsatix.common.data

import com.melsatix.common.data.net.IApi
import com.melsatix.common.utilities.SupportUtil

class MoneyRepository private constructor(
    private val iApi: IApi
)
{
    companion object {
        /**
         * Volatile together with the second check under the lock keeps getInstance to one
         * instance; the first iApi passed is the one kept.
         */
        @Volatile private var instance: MoneyRepository? = null

        fun getInstance(iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: MoneyRepository(iApi).also { instance = it }
            }
    }

    // enter money
    suspend fun enterAliPay() = iApi.enterAliPay()
    suspend fun enterWxPay() = if (SupportUtil.isSeeYou())
        iApi.enterWxPayOPPO()
        else
        iApi.enterWxPay()

    // vip
    suspend fun isPayUser() = iApi.isPayUser()

    /**
     * index and money are passed through unchanged; nothing here checks them.
     */
    suspend fun vipAliPay(index: Int, money: String) = iApi.vipAliPay(index, money)

    suspend fun vipWxPay(index: Int, money: String) = if (SupportUtil.isSeeYou())
        iApi.vipWxPayOPPO(index, money)
    else
        iApi.vipWxPay(index, money)


    // self
    suspend fun seeWxOrderWxPay(id: String) = if (SupportUtil.isSeeYou())
        iApi.seeWxOrderWxPayOPPO(id)
    else
        iApi.seeWxOrderWxPay(id)

    suspend fun seeWxOrderAliPay(id: String) = iApi.seeWxOrderAliPay(id)
    // msg
    suspend fun msgUserOrderAliPay(id: String) = iApi.msgUserOrderAliPay(id)

    suspend fun msgUserOrderWxPay(id: String) = if (SupportUtil.isSeeYou())
    iApi.msgUserOrderWxPayOPPO(id)
    else
        iApi.msgUserOrderWxPay(id)

}
