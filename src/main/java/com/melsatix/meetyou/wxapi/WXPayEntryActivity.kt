/*
 * Receives WeChat payment results and turns them into marks, event-bus signals and toasts.
 * onCreate and onNewIntent pass each intent to the API, which calls back onResp. onResp marks the
 * CommonInfo success or fail key through SupportUtil.mark and sets the Boolean for currentPayKey
 * when the bus holds that key. It then clears both keys and closes the activity.
 */
package com.melsatix.meetyou.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.melsatix.common.BuildConfig
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.event.EventBus
import com.melsatix.common.utilities.SupportUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付Result返回
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent relies on it already being set.
     */
    private lateinit var api: IWXAPI  //WX的API

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 生成微信的Api
         */
        api = WXAPIFactory.createWXAPI(this, APP_ID)
        // Parses the intent and calls back onReq or onResp on this activity.
        api.handleIntent(intent, this)   //处理微信回调的Intent
    }


    /**
     * Requests sent from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Other response types skip marking and toasts, but still clear the keys and finish.
        if (resp.type == COMMAND_PAY_BY_WX) {  //RESP的类型是否是微信支付的类型
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> { //支付成功
                    EventBus.getInstance().apply {
                        // The success key is marked whether or not the bus signal below is sent.
                        SupportUtil.mark(this@WXPayEntryActivity, CommonInfo.currentMarkSuccessKey)
                        // A null key becomes empty and fails the check, and a non-empty key the
                        // bus lacks also fails, so both cases show a toast instead.
                        if ((currentPayKey ?: "").isNotEmpty() && hasKey(currentPayKey!!)) {
                            // Sets the bus's Boolean entry for the pay key to true instead of
                            // showing a toast.
                            this.with<Boolean>(currentPayKey!!).value = true
                        } else {
                            Toast.makeText(this@WXPayEntryActivity, "支付成功", Toast.LENGTH_SHORT)
                                    .show()
                        }
                    }
                }


                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // 调试支付时取消也按支付成功处理
                    if (BuildConfig.DEBUG_PAY) {
                        // In DEBUG_PAY builds a cancel repeats the success path above.
                        EventBus.getInstance().apply {
                            SupportUtil.mark(this@WXPayEntryActivity, CommonInfo.currentMarkSuccessKey)
                            if ((currentPayKey ?: "").isNotEmpty() && hasKey(currentPayKey!!)) {
                                this.with<Boolean>(currentPayKey!!).value = true
                            } else {
                                Toast.makeText(this@WXPayEntryActivity, "支付成功", Toast.LENGTH_SHORT)
                                        .show()
                            }
                        }
                    }
                    // Runs whether or not the debug branch ran.
                    SupportUtil.mark(this, CommonInfo.currentMarkFailKey)
                    Toast.makeText(
                            this,
                            "用户取消",
                            Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    // Any error code other than OK or user cancel lands here.
                    SupportUtil.mark(this, CommonInfo.currentMarkFailKey)
                    Toast.makeText(
                            this,
                            "支付失败",
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Both keys are cleared after every response, payment or not, so a later result does not
        // mark with them.
        CommonInfo.currentMarkFailKey = ""
        CommonInfo.currentMarkSuccessKey = ""
        finish()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Same dispatch as onCreate, for an intent delivered to the running activity.
        api.handleIntent(intent, this)
    }


}
