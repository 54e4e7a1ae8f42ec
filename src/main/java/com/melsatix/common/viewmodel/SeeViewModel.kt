/*
 * Decides whether the user may start a chat with another user and then opens it, collecting
 * payment first when the server asks for it. getChatNumber stores the target's ID, app key,
 * nickname and avatar in fields that every later step reads, then asks the server for the
 * remaining count. A success posts shouldSendChatMsg, which opens the chat, and errCode 3 posts
 * chatNumber, which shows the pay dialog. After a WeChat or Alipay payment succeeds, getChat(true)
 * requests the chat again. The companion's dealChat registers the observers that drive this flow.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeeViewModel(private val userRepository: UserRepository, private val moneyRepository: MoneyRepository) :
    BaseLoadingViewModel() {
    companion object {
        /**
         * Registers observers on the view model's LiveData for this owner, turning each signal
         * into a UI action: a pay-result listener, a follow-up request, the pay dialog or opening
         * the chat.
         */
        fun dealChat(aty: Activity, owner: LifecycleOwner, seeViewModel: SeeViewModel, isSendHiMsg: Boolean = true) {
            // wxPayChat posts regWXPay before it creates the order, so each WeChat attempt adds
            // another EventBus observer for this user's pay-result key.
            seeViewModel.regWXPay.observe(owner) {
                seeViewModel.afterRealWxPaySuccess(owner)
            }
            seeViewModel.aliPayChatResult.observe(owner) {
                if (it) {
                    seeViewModel.getChat(true)
                }
            }
            seeViewModel.chatNumber.observe(owner) {
                // Only errCode 3 responses reach here. "Yes" requests the chat without payment,
                // "no" opens the chat with an empty greeting, and "buy" sets the mark keys, then
                // pays by WeChat when payType is 0 and by Alipay for any other value.
                SupportUtil.dealSeeMoney(aty, it, seeViewModel.chatUserHeader ?: "", yesHandle = {
                    seeViewModel.getChat()
                }, noHandle = {
                    seeViewModel.chatMessage = ""
                    seeViewModel.shouldSendChatMsg.postValue(true)
                }, buyHandle = { payType ->
                    CommonInfo.currentMarkSuccessKey = "onetime_chat_paid"
                    CommonInfo.currentMarkFailKey = "onetime_chat_failed"
                    if (payType == 0) {
                        seeViewModel.wxPayChat()
                    } else {
                        seeViewModel.aliPayChat(aty)
                    }
                })
            }
            // The chat opens only when all four target fields are non-null, and the greeting is
            // passed only when isSendHiMsg is true.
            seeViewModel.shouldSendChatMsg.observe(owner) { should ->
                seeViewModel.chatUserID ?: return@observe
                seeViewModel.chatUserAppKey ?: return@observe
                seeViewModel.chatUserHeader ?: return@observe
                seeViewModel.chatUserNick ?: return@observe
                ChatHelper.chat(
                    aty, seeViewModel.chatUserNick, seeViewModel.chatUserHeader, seeViewModel.chatUserAppKey,
                    seeViewModel.chatUserID, if (isSendHiMsg) seeViewModel.chatMessage else null
                )
                // Cleared after opening, so a later open sends no greeting unless a new server
                // message sets one.
                seeViewModel.chatMessage = null
            }
        }
    }

    var chatUserID: String? = null
    var chatUserAppKey: String? = null
    var chatUserNick: String? = null
    var chatUserHeader: String? = null
    val regWXPay = MutableLiveData<Boolean>()
    val chatNumber = MutableLiveData<BaseResponse<StartChatItem>>()
    val shouldSendChatMsg = MutableLiveData<Boolean>()
    /**
     * Starts as "" and is replaced only by a non-blank server message.
     */
    var chatMessage: String? = ""

    val aliPayChatResult = MutableLiveData<Boolean>()

    private fun afterRealWxPaySuccess(owner: LifecycleOwner) {
        // The chat user ID is part of the key, so this observer reacts only to a payment for the
        // current target.
        val key = "wx_pay_result${chatUserID}_dealChat"
        EventBus.instance.withPay<Boolean>(key)
            .observe(owner) {
                if (it) {
                    // The key is cleared before the post-payment chat request is made.
                    EventBus.instance.clearKey(key, owner)
                    getChat(true)
                }
            }
    }

    fun getChatNumber(userID: String, chatUserAppKey: String?, chatUserNick: String?, chatUserHeader: String?) {
        // Starting a chat with your own user ID is refused before any field is changed or any
        // request is sent.
        if (userID == CommonInfo.userInfo?.userId) {
            toast("不能和自己搭讪")
            return
        }
        chatUserID = userID
        this.chatUserAppKey = chatUserAppKey
        this.chatUserNick = chatUserNick
        this.chatUserHeader = chatUserHeader
        viewModelScope.launch {
            // ui state LOADING_WITH_OTHER while the request runs, HIDE_LOADING once it has returned
            uiState.value = UiStatus.LOADING_WITH_OTHER
            // The request is made through catch, and its response is read only through getSuccess,
            // errCode, msg and data.
            val number = catch { userRepository.getSeeNumCount(userID) }
            uiState.value = UiStatus.HIDE_LOADING
            if (number.getSuccess()) {
                // A non-blank server message becomes the greeting, otherwise the current
                // chatMessage is kept.
                number.data?.msg?.let {
                    if (it.isNotBlank()) {
                        chatMessage = it
                    }
                }
                shouldSendChatMsg.postValue(true)
            } else {
                // Only errCode 3 goes to the pay dialog; every other failure is shown as a toast
                // of the server message.
                if (number.errCode == 3) {
                    chatNumber.value = number
                } else {
                    toast(number.msg)
                }
            }

        }
    }

    fun getChat(isAfterPay: Boolean = false) {
        chatUserID ?: return
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            // isAfterPay selects the post-payment endpoint. chatUserID was checked for null at the
            // top of the method.
            val msg = catch { if (isAfterPay) userRepository.getSeeMsgAfterPay(chatUserID!!) else userRepository.getSeeNum(chatUserID!!) }
            uiState.value = UiStatus.HIDE_LOADING
            // Unlike getChatNumber, the greeting is taken from the response before success is
            // checked, so a failed response can still set it.
            msg.data?.msg?.let {
                if (it.isNotBlank()) {
                    chatMessage = it
                }
            }
            if (msg.getSuccess()) {
                shouldSendChatMsg.postValue(true)
            } else{
                toast(msg.msg)
            }
        }
    }

    private fun wxPayChat() {
        chatUserID ?: return
        regWXPay.postValue(true)
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { moneyRepository.msgUserOrderWxPay(chatUserID!!) }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            val feedIWXAPI = MeetYouApplication.instance.iWxApi
            // The order data goes to PayUtils.wxPay, and the result comes back through the
            // EventBus key observed in afterRealWxPaySuccess.
            PayUtils.wxPay(feedIWXAPI, response.data!!)
        }
    }

    private fun aliPayChat(activity: Activity) {
        chatUserID ?: return
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { moneyRepository.msgUserOrderAliPay(chatUserID!!) }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            // The Alipay call runs on the IO dispatcher. Success is sent with postValue, and the
            // failure toast switches back to the Main dispatcher.
            withContext(Dispatchers.IO) {
                val payResult = PayUtils.aliPay(activity, response.data!!)
                if (payResult) {
                    aliPayChatResult.postValue(true)
                } else {
                    withContext(Dispatchers.Main) {
                        toast("支付失败")
                    }
                }
            }
        }
    }

    override fun netLoad() {
    }
}
