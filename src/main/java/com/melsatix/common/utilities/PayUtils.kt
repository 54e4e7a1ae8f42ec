/*
 * Launches WeChat and Alipay payments; wxPay reports whether the request reached WeChat, and
 * aliPay waits for the result, marks it with a key chosen by outcome, then clears both keys.
 */
package com.melsatix.common.utilities

import android.app.Activity
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.AliPayResult
import com.melsatix.common.bean.WxPayParam
import com.melsatix.common.data.CommonInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PayUtils {

    fun wxPay(iWxApi: IWXAPI, wxPayParam: WxPayParam): Boolean {
        return if (iWxApi.isWXAppInstalled) {
            try {
                val req = PayReq()
                req.appId = wxPayParam.appId
                req.partnerId = wxPayParam.partnerId
                req.prepayId = wxPayParam.prepayId
                req.packageValue = wxPayParam.packageValue
                req.nonceStr = wxPayParam.nonceStr
                req.timeStamp = wxPayParam.timestamp
                req.sign = wxPayParam.sign
                // The return value is sendReq's, so true means the request reached WeChat, not
                // that the payment completed.
                iWxApi.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            // The Main dispatcher lets the toast show even when the caller is on a background
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(
                    MeetYouApplication.instance,
                    "当前手机未安装微信客户端",
                    Toast.LENGTH_SHORT
                ).show()
            }
            false
        }
    }

    fun aliPay(activity: Activity, data: String): Boolean {
        // payV2 blocks until the user finishes or leaves the Alipay flow, so this must not run on
        // the main thread.
        val aliPayResult = AliPayResult(PayTask(activity).payV2(data, true))
        val paySuccess = aliPayResult.paySuccess()
        SupportUtil.mark(
            activity, if (paySuccess)
                CommonInfo.currentMarkSuccessKey
            else
                CommonInfo.currentMarkFailKey
        )
        // Without this reset, a later payment that sets no keys would be marked with this
        // payment's keys.
        CommonInfo.currentMarkFailKey = ""
        CommonInfo.currentMarkSuccessKey = ""
        return paySuccess
    }
}
