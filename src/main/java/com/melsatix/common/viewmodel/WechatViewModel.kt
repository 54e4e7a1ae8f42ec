/*
 * Drives the flow for viewing another user's WeChat ID. catWxNumber asks the server for the
 * number, and the reply decides what happens next: the number is saved into the local chat and
 * that chat is opened, an unlock is requested, or the reply goes to a payment prompt. dealWechat
 * connects the LiveData fields to the activity, so each reply leads to chat navigation, a payment
 * dialog, or a WeChat Pay or Alipay order. After a WeChat Pay order, a true result from EventBus
 * together with the shared companion flag makes getWechat fetch and save the number. catWxNumber
 * must fill the target user's fields before the other calls do anything.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WechatViewModel(
    private val userRepository: UserRepository,
    private val moneyRepository: MoneyRepository,
    private val chatRepository: ChatRepository,
) :
    BaseLoadingViewModel() {

    /**
     * Id of the target user. It is null until catWxNumber runs, and every request method returns
     * early while it is null.
     */
    var seeWXUserID: String? = null
    /**
     * getWechat reads this with !!, so catWxNumber must set it before getWechat runs.
     */
    var userAppKey: String? = null
    var userNick: String? = ""
    var userHeader: String? = ""

    /**
     * wxPayWx posts true here before its order request, and the observer in dealWechat then starts
     * listening for the payment result.
     */
    val regWXPay = MutableLiveData<Boolean>()
    /**
     * Holds a failed number reply, and observing it opens the payment choice in dealWechat.
     */
    val wxNumber = MutableLiveData<BaseResponse<String>>()
    /**
     * The value becomes the last argument of ChatHelper.chat: the server message after
     * catWxNumber, or an empty string after getWechat.
     */
    val seeWechatHi = MutableLiveData<String>()
    val unlockWechatSuccess = MutableLiveData(false)
    val needUnlockWechat = MutableLiveData(false)

    companion object {
        // Lives in the companion, so every instance shares it. It becomes true only after a WeChat
        // Pay order succeeds and is reset once the matching payment result is handled, so a true
        // result with no pending order is ignored.
        private var wechatPayCallbackWechat = false

        // Call this once the model exists, with an owner whose lifecycle bounds all three
        // observers.
        fun dealWechat(
            aty: Activity,
            owner: LifecycleOwner,
            wechatViewModel: WechatViewModel
        ) {
            wechatViewModel.regWXPay.observe(owner) {
                wechatViewModel.afterRealWxPaySuccess(owner)
            }
            wechatViewModel.seeWechatHi.observe(owner) {
                ChatHelper.chat(
                    aty,
                    wechatViewModel.userNick,
                    wechatViewModel.userHeader,
                    wechatViewModel.userAppKey,
                    wechatViewModel.seeWXUserID,
                    it
                )
            }
            wechatViewModel.wxNumber.observe(owner) {
                // These keys are set before dealWxMoney so they are already in place for any
                // payment it starts.
                CommonInfo.currentMarkSuccessKey = "onetime_wechat_paid"
                CommonInfo.currentMarkFailKey = "onetime_wechat_failed"
                // The first callback fetches the number again. The second maps the chosen index: 0
                // goes to WeChat Pay and any other index goes to Alipay.
                SupportUtil.dealWxMoney(
                    aty,
                    it,
                    wechatViewModel.userHeader ?: "",
                    { wechatViewModel.getWechat() },
                    { tarIndex ->
                        if (tarIndex == 0) {
                            wechatViewModel.wxPayWx()
                        } else {
                            wechatViewModel.aliPayWx(aty)
                        }
                    })
            }
        }
    }

    private fun afterRealWxPaySuccess(owner: LifecycleOwner) {
        // The key includes the target user id, so a payment result for a different user does not
        // match.
        val mark = "wx_pay_result${seeWXUserID}_dealSee"
        EventBus.getInstance().withPay<Boolean>(mark).observe(owner) { res ->
            if (res && wechatPayCallbackWechat) {
                EventBus.getInstance().clearKey(mark, owner)
                wechatPayCallbackWechat = false
                getWechat()
            }
        }
    }

    fun unlockWechat() {
        if (seeWXUserID == null) {
            return
        }
        viewModelScope.launch {
            val response = catch {
                InjectorFactory.provideApi().unlockWeiXin(seeWXUserID!!)
            }
            // On success only the flag is posted. On failure the server message is shown.
            if (response.getSuccess()) {
                unlockWechatSuccess.postValue(true)
            } else {
                toast(response.msg)
            }
        }
    }

    fun catWxNumber(
        userID: String,
        userAppKey: String,
        userNick: String? = "",
        userHeader: String? = ""
    ) {
        // These are stored first so that getWechat, the payment calls and the dealWechat observers
        // all act on this user.
        seeWXUserID = userID
        this.userAppKey = userAppKey
        this.userNick = userNick
        this.userHeader = userHeader
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch {
                userRepository.getWxNumber(seeWXUserID!!)
            }
            // Loading is hidden before the branch, so toasts and dialogs appear without the
            // spinner.
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()) {
                // The message is saved on IO and seeWechatHi is posted only after the save, so the
                // chat that opens already holds it.
                withContext(Dispatchers.IO) {
                    val chat = Chat(
                        userAppKey,
                        MsgType.TEXT.value,
                        "我的微信号是:${response.data}",
                        TimeUtil.currentString(),
                        ""
                    )
                    chatRepository.saveMessage(chat, userNick ?: "", userHeader ?: "")
                    seeWechatHi.postValue(response.msg)
                }
            } else {
                // Example: errCode 3 with data "3" triggers the unlock request. Any other failure
                // that the interceptor did not handle goes to the payment prompt.
                if (response.errCode == ResponseCode.DEAL_BY_INTERCEPTOR) {
                    toast(response.msg)
                } else if (response.errCode == 3 && response.data?.toIntOrNull() == 3) {
                    needUnlockWechat.postValue(true)
                } else {
                    wxNumber.value = response
                }
            }
        }
    }

    fun getWechat() {
        if (seeWXUserID == null) {
            return
        }
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch {
                userRepository.getWx(seeWXUserID!!)
            }
            if (response.getSuccess()) {
                withContext(Dispatchers.IO) {
                    val chat = Chat(
                        userAppKey!!,
                        MsgType.TEXT.value,
                        "我的微信号是:${response.data}",
                        TimeUtil.currentString(),
                        ""
                    )
                    chatRepository.saveMessage(chat, userNick ?: "", userHeader ?: "")
                    seeWechatHi.postValue("")
                }
            } else {
                // Here errCode 3 with data "3" reopens the payment prompt, and the message is
                // shown as a toast on every failure.
                if (response.errCode == 3 && response.data == "3") {
                    wxNumber.value = response
                }
                toast(response.msg)
            }
            // Unlike catWxNumber, loading stays visible until the message has been saved.
            uiState.value = UiStatus.HIDE_LOADING
        }
    }

    fun wxPayWx() {
        if (seeWXUserID == null) {
            return
        }
        // This is posted before the order request, so the result listener exists whether or not
        // the order succeeds.
        regWXPay.postValue(true)
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch {
                moneyRepository.seeWxOrderWxPay(seeWXUserID!!)
            }
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()) {
                // The flag is set before WeChat Pay launches so that afterRealWxPaySuccess accepts
                // the result it observes.
                wechatPayCallbackWechat = true
                PayUtils.wxPay(MeetYouApplication.getInstance().iWxApi, response.data!!)
            } else {
                toast(response.msg)
            }
        }
    }

    fun aliPayWx(activity: Activity) {
        if (seeWXUserID == null) {
            return
        }
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch {
                moneyRepository.seeWxOrderAliPay(seeWXUserID!!)
            }
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()) {
                // The Alipay call runs on IO. No listener or flag is set on this path, so it never
                // calls getWechat itself.
                withContext(Dispatchers.IO) {
                    PayUtils.aliPay(activity, response.data!!)
                }
            } else {
                toast(response.msg)
            }
        }
    }

    /**
     * Empty, so this model loads nothing by itself and fetches only through the calls above.
     */
    override fun netLoad() {

    }
}
