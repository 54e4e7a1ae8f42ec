/*
 * Passes each observed response to SupportUtil.dealWxMoney along with the maskImage value, with
 * callbacks that fetch the WeChat contact or start a payment.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.Observer

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.utilities.SupportUtil

internal class OtherUserInfoActivityWxObserver<T>(private val activity: OtherUserInfoActivity) : Observer<T> {

    override fun onChanged(o: T) {
        (o as BaseResponse<String>).also {
            // The shared success and fail mark keys are set first, so the payment flow started
            // below already has them.
            CommonInfo.currentMarkSuccessKey = "onetime_wechat_paid"
            CommonInfo.currentMarkFailKey = "onetime_wechat_failed"
            SupportUtil.dealWxMoney(activity,
                it,
                activity.otherUserInfoViewModel.maskImage.value ?: "",
                { activity.otherUserInfoViewModel.getWechat() },
                { payWay ->
                    if (payWay == 0) {
                        activity.otherUserInfoViewModel.wxPayWx()
                    } else {
                        activity.otherUserInfoViewModel.aliPayWx(activity)
                    }
                })
        }
    }
}
