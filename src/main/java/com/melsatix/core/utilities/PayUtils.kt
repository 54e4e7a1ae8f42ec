/*
 * Starts WeChat and Alipay payments. wxPay copies the WxPayParam fields into a WeChat PayReq and
 * returns the send result. It returns false when WeChat is not installed or sending throws. aliPay
 * runs the Alipay flow and records a mark for the outcome using keys held in CommonInfo, then
 * clears both keys.
 */
package com.melsatix.core.utilities

import android.app.Activity
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.AliPayResult
import com.melsatix.core.bean.WxPayParam
import com.melsatix.core.data.CommonInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PayUtils {

    fun wxPay(iWxApi: IWXAPI, wxPayParam: WxPayParam): Boolean {
        if (!iWxApi.isWXAppInstalled) {
            // The toast is launched on the main dispatcher, so callers on other threads can still
            // show it.
            GlobalScope.launch (Dispatchers.Main){
                Toast.makeText(MeetYouApplication.getInstance(), "当前手机未安装微信客户端", Toast.LENGTH_SHORT).show()
            }
            return false
        }
        try {
            val req = PayReq()
            req.appId = wxPayParam.appId
            req.partnerId = wxPayParam.partnerId
            req.prepayId = wxPayParam.prepayId
            req.packageValue = wxPayParam.packageValue
            req.nonceStr = wxPayParam.nonceStr
            req.timeStamp = wxPayParam.timestamp
            req.sign = wxPayParam.sign

            // true means the request was sent, not that the payment completed.
            return iWxApi.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun aliPay(activity: Activity, data: String): Boolean {
        // payV2 blocks the calling thread until the Alipay flow returns its result map.
        val map = PayTask(activity).payV2(data, true)
        val result = AliPayResult(map)
        val paySuccess = result.paySuccess()
        if (paySuccess) {
            SupportUtil.mark(activity, CommonInfo.currentMarkSuccessKey)
        } else {
            SupportUtil.mark(activity, CommonInfo.currentMarkFailKey)
        }
        // Both keys are reset after either outcome, so each pair applies to one payment.
        CommonInfo.currentMarkFailKey = ""
        CommonInfo.currentMarkSuccessKey = ""
        return paySuccess
    }
}
