/*
 * Runs the flow for revealing another user's WeChat ID. catWxNumber or getWechat request the ID;
 * on success they save a text message holding it through the chat repository and post the response
 * message to seeWechatHi. When the request instead needs payment, the response goes to wxNumber,
 * whose observer offers WeChat Pay or Alipay. dealWechat must be called first so the three
 * LiveData fields have observers; otherwise no chat screen opens and no payment choice appears.
 * After a WeChat Pay order, a companion flag plus an EventBus key built from the user ID make
 * getWechat run again once the pay result arrives.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.MsgType
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.Chat
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals

class WechatViewModel(
    private val userRepository: UserRepository,
    private val moneyRepository: MoneyRepository,
    private val chatRepository: ChatRepository
) : BaseLoadingViewModel() {

    /**
     * Set by catWxNumber and read by getWechat, the pay methods and the key in
     * afterRealWxPaySuccess; the ID lookup and both pay methods return early while it is null.
     */
    var seeWXUserID: String? = null
    var userAppKey: String? = null
    var userNick: String? = ""
    var userHeader: String? = ""

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance. wxPayWx sets it to true only
         * after a successful order, and the pay-result observer acts only while it is true, then
         * resets it.
         */
        private var wechatPayCallbackWechat = false;

        /**
         * Wires all three LiveData outputs to the given owner and activity; call it before
         * catWxNumber so no value is emitted without an observer.
         */
        fun dealWechat(aty: Activity, owner: LifecycleOwner, wechatViewModel: WechatViewModel) {
            wechatViewModel.regWXPay.observe(owner, Observer {
                wechatViewModel.afterRealWxPaySuccess(owner)
            })

            // Nick, header, key and user ID are read when the value arrives, so they reflect the
            // last catWxNumber call.
            wechatViewModel.seeWechatHi.observe(owner, Observer {
                //看微信
                AnkoInternals.internalStartActivity(
                    aty, ChatActivity::class.java, arrayOf(
                        "chat_name" to wechatViewModel.userNick,
                        "chat_header" to wechatViewModel.userHeader,
                        "chat_key" to wechatViewModel.userAppKey,
                        "uid" to wechatViewModel.seeWXUserID,
                        "chatMessage" to it
                    )
                )
            })

            // The two CommonInfo keys are overwritten each time a charge response arrives, before
            // the payment dialog is shown.
            wechatViewModel.wxNumber.observe(owner, Observer {
                CommonInfo.currentMarkSuccessKey = "onetime_wechat_paid"
                CommonInfo.currentMarkFailKey = "onetime_wechat_failed"
                SupportUtil.dealWxMoney(aty, it, wechatViewModel.userHeader ?: "", {
                    wechatViewModel.getWechat()
                }) {
                    // The dialog's choice picks the route: 0 starts WeChat Pay, any other value
                    // starts Alipay.
                    if (it == 0) {
                        wechatViewModel.wxPayWx()
                    } else {
                        wechatViewModel.aliPayWx(aty)
                    }
                }

            })
        }

    }

    /**
     * Posted by wxPayWx before its order request, so the pay-result observer is in place before
     * the payment completes.
     */
    val regWXPay = MutableLiveData<Boolean>()
    val wxNumber = MutableLiveData<BaseResponse<String>>()
    val seeWechatHi = MutableLiveData<String>()

    override fun netLoad() {

    }

    private fun afterRealWxPaySuccess(owner: LifecycleOwner) {
        // For user ID "42" the key is "wx_pay_result42_dealSee"; wxPayWx never posts regWXPay with
        // a null ID.
        val key = "wx_pay_result" + "$seeWXUserID" + "_" + "dealSee"

        EventBus.getInstance().withPay(key)
            .observe(owner, Observer {
                // A true result alone is not enough; the shared flag must also be set. The key is
                // then cleared and the flag reset, so the same result does not refetch twice.
                if (it && Companion.wechatPayCallbackWechat) {
                    EventBus.getInstance().clearKey(key, owner)
                    Companion.wechatPayCallbackWechat = false
                    getWechat()
                }
            })
    }

    fun catWxNumber(
        userID: String,
        userAppKey: String,
        userNick: String? = "",
        userHeader: String? = ""
    ) {
        this.seeWXUserID = userID
        this.userAppKey = userAppKey
        this.userNick = userNick
        this.userHeader = userHeader
        viewModelScope.launch {
            uiState.value = 8
            // The local ID was just assigned from a non-null parameter, so the assertion holds
            // here.
            val wxResNumber = catch { userRepository.getWxNumber(seeWXUserID!!) }
            uiState.value = 9
            if (!wxResNumber.getSuccess()) {
                // Error code 22 only shows the message; any other failure publishes the response
                // so the payment options appear.
                if (wxResNumber.errCode == 22) {
                    toast(wxResNumber.msg)
                } else {
                    //显示微信的收费
                    wxNumber.value = wxResNumber
                }
                return@launch
            }

            // The message is saved off the main thread, so the result is published with postValue,
            // not by assigning value.
            withContext(Dispatchers.IO) {
                val chat = Chat(
                    userAppKey,
                    MsgType.OTHER_TEXT.value,
                    "我的微信号是:${wxResNumber.data}",
                    TimeUtil.currentString(),
                    "",
                    false
                )
                chatRepository.saveMessage(chat, userNick ?: "", userHeader ?: "")
                seeWechatHi.postValue(wxResNumber.msg)
            }
        }
    }

    fun getWechat() {
        if (seeWXUserID == null) {
            return;
        }
        viewModelScope.launch {
            uiState.value = 8
            val wxRes = catch { userRepository.getWx(seeWXUserID!!) }
            if (wxRes.getSuccess()) {
                withContext(Dispatchers.IO) {
                    val chat = Chat(
                        userAppKey!!,
                        MsgType.OTHER_TEXT.value,
                        "我的微信号是:${wxRes.data}",
                        TimeUtil.currentString(),
                        "",
                        false
                    )
                    chatRepository.saveMessage(chat, userNick ?: "", userHeader ?: "")
                    seeWechatHi.postValue(wxRes.msg)
                }
            } else {
                // Only error code 3 with data "3" leads to the payment options; every failure
                // shows its message as a toast.
                if (wxRes.errCode == 3 && wxRes.data == "3") {
                    wxNumber.value = wxRes
                }
                toast(wxRes.msg)
            }
            // Set after either branch, once the IO block on success has finished.
            uiState.value = 9
        }
    }

    fun wxPayWx() {
        if (seeWXUserID == null) {
            return
        }
        regWXPay.postValue(true)
        viewModelScope.launch {

            uiState.value = 8
            val response = catch { moneyRepository.seeWxOrderWxPay(seeWXUserID!!) }
            uiState.value = 9

            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            // Set only after the order succeeds, so a failed order never arms the pay-result
            // observer.
            Companion.wechatPayCallbackWechat = true
            val wxApi = MeetYouApplication.getInstance().iWxApi
            PayUtils.wxPay(wxApi, response.data!!)
        }
    }

    fun aliPayWx(activity: Activity) {
        if (seeWXUserID == null) {
            return
        }
        viewModelScope.launch {
            uiState.value = 8
            val seeRes = catch { moneyRepository.seeWxOrderAliPay(seeWXUserID!!) }
            uiState.value = 9

            if (!seeRes.getSuccess()) {
                toast(seeRes.msg)
                return@launch
            }
            // The Alipay call runs on the IO dispatcher rather than on the main thread.
            withContext(Dispatchers.IO) {
                PayUtils.aliPay(activity, seeRes.data!!)
            }
        }
    }

}
