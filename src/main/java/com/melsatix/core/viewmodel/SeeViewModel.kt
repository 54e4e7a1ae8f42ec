/*
 * Decides whether the signed-in user may open a chat with another user, takes payment when the
 * server requires it, and then opens ChatActivity. getChatNumber stores the target user's fields
 * and asks the server; a success posts shouldSendChatMsg, while errCode 3 is posted to chatNumber.
 * dealChat attaches Activity-side observers to the view model's LiveData. chatNumber goes to
 * SupportUtil.dealSeeMoney, whose callbacks lead to getChat, an immediate chat, or WeChat or
 * Alipay payment. A paid result re-enters getChat(true). dealChat must be called for an owner
 * before getChatNumber so the observers exist when the results are posted.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.StartChatItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * Holds the chat target's id, key, nick and header between the request, payment and navigation
 * steps, so one instance serves one chat target at a time.
 */
class SeeViewModel(
    private val userRepository: UserRepository,
    private val moneyRepository: MoneyRepository
) :
    BaseLoadingViewModel() {


    companion object {
        //查看是否付费
        fun dealChat(
            aty: Activity,
            owner: LifecycleOwner,
            seeViewModel: SeeViewModel,
            isSendHiMsg: Boolean = true //是否发送hi
        ) {
            // Each post to regWXPay subscribes to the WeChat pay result for the current
            // chatUserID.
            seeViewModel.regWXPay.observe(owner, Observer {
                seeViewModel.afterRealWxPaySuccess(owner)
            })
            // Only a true result re-fetches; Alipay failure is shown as a toast inside aliPayChat
            // instead.
            seeViewModel.aliPayChatResult.observe(owner, Observer {
                if (it)
                    seeViewModel.getChat(true)
            })
            seeViewModel.chatNumber.observe(owner, Observer {
                // A null header is passed as an empty string. The three lambdas handle, in order,
                // the free fetch, a balance that already covers the cost, and payment by a chosen
                // method.
                SupportUtil.dealSeeMoney(aty, it, seeViewModel.chatUserHeader ?: "", {
                    //免费获取到消息
                    seeViewModel.getChat()
                }, {
                    //余额可以直接抵扣，直接跳转到聊天页
                    seeViewModel.chatMessage = ""
                    //发送hi
                    seeViewModel.shouldSendChatMsg.postValue(true)
                }, {
                    // These shared keys are set before either payment path starts, so both WeChat
                    // and Alipay read the same pair.
                    CommonInfo.currentMarkSuccessKey = "onetime_chat_paid"
                    CommonInfo.currentMarkFailKey = "onetime_chat_failed"
                    // 0 selects WeChat; any other value selects Alipay.
                    if (it == 0) {
                        //微信支付
                        seeViewModel.wxPayChat()
                    } else {
                        //支付宝支付
                        seeViewModel.aliPayChat(aty)
                    }
                })
            })
            seeViewModel.shouldSendChatMsg.observe(owner, Observer {
                // If any of the four target fields is null, no activity starts and chatMessage is
                // kept.
                if (seeViewModel.chatUserID != null && seeViewModel.chatUserAppKey != null && seeViewModel.chatUserHeader != null && seeViewModel.chatUserNick != null) {
                    aty.startActivity<ChatActivity>(
                        "chat_name" to seeViewModel.chatUserNick,
                        "chat_header" to seeViewModel.chatUserHeader,
                        "chat_key" to seeViewModel.chatUserAppKey,
                        "uid" to seeViewModel.chatUserID,
                        "chatMessage" to if (isSendHiMsg) seeViewModel.chatMessage else null
                    )

                    // Cleared after launch so the next opening does not carry the same message
                    // again.
                    seeViewModel.chatMessage = null
                }
            })
        }
    }

    var chatUserID: String? = null
    var chatUserAppKey: String? = null
    var chatUserHeader: String? = null
    var chatUserNick: String? = null

    //微信支付成功监听
    val regWXPay =
        MutableLiveData<Boolean>()
    val aliPayChatResult =
        MutableLiveData<Boolean>()

    val chatNumber = MutableLiveData<BaseResponse<StartChatItem>>()

    val shouldSendChatMsg = MutableLiveData<Boolean>()
    /**
     * Starts as an empty string, not null, so the first chat can receive a message even before the
     * server sends one.
     */
    var chatMessage: String? = ""

    private fun afterRealWxPaySuccess(lifecycleOwner: LifecycleOwner) {
        // For chatUserID "42", the key is "wx_pay_result42_dealChat", so results for different
        // targets use separate keys.
        val key = "wx_pay_result" + chatUserID + "_dealChat"
        EventBus.getInstance().withPay(key).observe(lifecycleOwner, Observer {
            if (it) {
                EventBus.getInstance()
                    .clearKey(key, lifecycleOwner)
                //模拟点击按钮，拉取联系方式和消息
                getChat(true)
            }
        })
    }

    //获取聊天所需要的消息数和金额数
    fun getChatNumber(
        userID: String,
        chatUserAppKey: String?,
        chatUserNick: String?,
        chatUserHeader: String?
    ) {
        // If no user info is stored, the comparison is false and the request goes ahead.
        if (userID == CommonInfo.getUserInfo()?.userId) {
            toast("不能和自己搭讪")
            return
        }
        // The fields are stored before the request because the payment and navigation callbacks
        // read them later.
        this.chatUserID = userID
        this.chatUserAppKey = chatUserAppKey
        this.chatUserNick = chatUserNick
        this.chatUserHeader = chatUserHeader
        // uiState is set to 8 before the request and to 9 after it, whether the request succeeds
        // or fails.
        viewModelScope.launch {
            uiState.value =
                8
            val response = catch {
                userRepository.getSeeNumCount(userID)
            }
            uiState.value =
                9
            // A blank or missing msg keeps the earlier chatMessage. errCode 3 sends the whole
            // response to chatNumber, and any other failure shows the server's msg.
            if (response.getSuccess()) {
                response.data?.let {
                    if (!it.msg.isNullOrBlank())
                        chatMessage = it.msg
                }
                //免费看
                shouldSendChatMsg.postValue(true)
            } else if (response.errCode == 3) {
                //需要支付
                this@SeeViewModel.chatNumber.value = response
            } else
                toast(response.msg)
        }
    }


    /**
     * With isAfterPay true, it calls getSeeMsgAfterPay; otherwise it calls getSeeNum. Both are for
     * the stored chatUserID.
     */
    fun getChat(isAfterPay: Boolean = false) {
        // It does nothing until getChatNumber has set a target.
        if (chatUserID != null) {
            viewModelScope.launch {
                uiState.value =
                    8
                val response = catch {
                    if (isAfterPay) {
                        userRepository.getSeeMsgAfterPay(chatUserID!!)
                    } else {
                        userRepository.getSeeNum(chatUserID!!)
                    }
                }
                uiState.value =
                    9
                // The msg is copied even when the call fails, but navigation happens only on
                // success.
                response.data?.let {
                    if (!it.msg.isNullOrBlank())
                        chatMessage = it.msg
                }
                if (response.getSuccess()) {
                    shouldSendChatMsg.postValue(true)
                } else
                    toast(response.msg)
            }
        }
    }

    /**
     * 微信支付
     */
    private fun wxPayChat() {
        if (chatUserID != null) {
            // Posted before the order request, so the result observer is registered even if
            // creating the order fails.
            regWXPay.postValue(true)
            viewModelScope.launch {
                uiState.value =
                    8
                val response = catch {
                    moneyRepository.msgUserOrderWxPay(chatUserID!!)
                }
                uiState.value =
                    9
                // On failure the toast shows and the WeChat SDK is never called. On success,
                // response.data is expected to be non-null.
                if (!response.getSuccess()) {
                    toast(response.msg)
                    return@launch
                }
                //调微信参数
                PayUtils.wxPay(
                    MeetYouApplication.getInstance().iWxApi,
                    response.data!!
                )
            }
        }
    }

    private fun aliPayChat(aty: Activity) {
        if (chatUserID != null) {
            viewModelScope.launch {
                uiState.value =
                    8
                val seeRes = catch {
                    moneyRepository.msgUserOrderAliPay(chatUserID!!)
                }
                uiState.value =
                    9
                if (!seeRes.getSuccess()) {
                    toast(seeRes.msg)
                    return@launch
                }
                // PayUtils.aliPay runs on the IO dispatcher. The failure toast switches back to
                // Main, while success uses postValue, which works from any thread.
                withContext(Dispatchers.IO) {
                    val result = PayUtils.aliPay(aty, seeRes.data!!)
                    if (result) {
                        aliPayChatResult.postValue(true)
                    } else {
                        withContext(Dispatchers.Main) {
                            toast("支付失败")
                        }
                    }
                }
            }
        }
    }

    override fun netLoad() {
    }
}
