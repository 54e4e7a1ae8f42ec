/*
 * Passes each observed response to SupportUtil.dealSeeMoney, with callbacks that fetch the chat,
 * post an empty value to seeWechatHi, or start a payment.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.Observer

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.utilities.SupportUtil

internal class OtherUserInfoActivityMoneyObserver<T>(private val activity: OtherUserInfoActivity) : Observer<T> {

    override fun onChanged(o: T) {
        (o as BaseResponse).also {
            // These keys are shared global state and are set before the call, so they are already
            // in place when the payment flow begins.
            CommonInfo.currentMarkSuccessKey = "onetime_meet_paid"
            CommonInfo.currentMarkFailKey = "onetime_meet_failed"
            SupportUtil.dealSeeMoney(activity,
                it,
                "",
                { activity.otherUserInfoViewModel.getChat() },
                { activity.otherUserInfoViewModel.seeWechatHi.postValue("") },
                { payWay ->
                    if (payWay == 0) {
                        activity.otherUserInfoViewModel.wxPaySee()
                    } else {
                        activity.otherUserInfoViewModel.aliPaySee(activity)
                    }
                })
        }
    }
}
