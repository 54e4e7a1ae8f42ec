/*
 * Runs the flow for signing up to an invitation or joining a route. A first request with flag 0
 * checks eligibility, and its errCode and PublishInv status decide whether to sign up at once, ask
 * for confirmation, show face-auth or VIP dialogs, or offer a paid sign-up through WeChat or
 * Alipay. catNumber stores the target id, list position and chat user fields in mutable properties
 * that enterInv, payWx and payWAli read later, so a second call overwrites them mid-flow. Any
 * success is announced by posting enterId and listPosition to enterSuccessId and enterSuccessPos.
 * WeChat results arrive asynchronously through EventBus, which dealInv, regWXPay and the shared
 * wechatPayCallbackInv flag wire together.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.PublishInv
import com.melsatix.core.bean.WxPayParam
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.user.FaceAuthActivity
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.`catch`
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class InvitationViewModel(private val findRepository: FindRepository) : AndroidViewModel(
    MeetYouApplication.getInstance()
) {
    /**
     * Only payWx posts true here; the observer added in dealInv reacts by attaching the EventBus
     * pay listener, so that listener exists only once a WeChat payment has started.
     */
    private val regWXPay: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * -2 is also catNumber's default adapterPosition and is forwarded unchanged to
     * enterSuccessPos.
     */
    var listPosition = -2
    val enterSuccessPos = MutableLiveData<Int>()
    var enterId: String = ""
    val enterSuccessId = MutableLiveData<String>()
    var isInv = false

    var chatUserID: String? = null
    var chatUserAppKey: String? = null
    var chatUserNick: String? = null
    var chatUserHeader: String? = null

    /**
     * The key is built from enterId as it is when this runs, e.g. enterId "88" gives
     * "wx_pay_result88_dealInv". The observer acts only on a true event while wechatPayCallbackInv
     * is set; clearing the key and resetting the flag stops a repeated event from posting success
     * twice.
     */
    private fun afterRealWxPaySuccess(owner: LifecycleOwner) {
        val key = "wx_pay_result" + enterId + "_dealInv"
        EventBus.getInstance()
            .withPay(key)
            .observe(owner, Observer {
                if (it && wechatPayCallbackInv) {
                    EventBus.getInstance().clearKey(key, owner)
                    wechatPayCallbackInv = false
                    enterSuccessId.postValue(enterId)
                    enterSuccessPos.postValue(listPosition)
                }
            })
    }


    fun toast(msg: String) {
        Toast.makeText(getApplication<MeetYouApplication>(), msg, Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    fun catNumber(
        aty: Activity,
        isInvitation: Boolean,
        invID: String,
        chatUserID: String? = null,
        chatUserAppKey: String? = null,
        chatUserNick: String? = null,
        chatUserHeader: String? = null,
        typeDesc: String = "邀约",
        adapterPosition: Int = -2
    ) {
        loading.value = true
        isInv = isInvitation
        enterId = invID
        listPosition = adapterPosition
        this.chatUserID = chatUserID
        this.chatUserAppKey = chatUserAppKey
        this.chatUserNick = chatUserNick
        this.chatUserHeader = chatUserHeader

        // The cast result is read by errCode: 3 means the status in data decides the next step, 0
        // means the sign-up already succeeded, and any other code only shows the server message.
        viewModelScope.launch {
            val response = `catch` {
                if (isInv)
                    findRepository.invitationSign(enterId, 0)
                else
                    findRepository.routeJoin(invID, 0)
            } as BaseResponse
            if (response.errCode == 3) {
                val publish = response.data as PublishInv?
                when (publish?.status ?: 3) {
                    1 -> {
                        val money = publish?.money ?: 20
                        // Deferred action for the paid path: the pay dialog's choice 0 selects
                        // WeChat and any other value selects Alipay, both using the enterId and
                        // isInv stored above.
                        val dialogSure: () -> Unit = {
                            PopUtil.showPayDialog(
                                aty,
                                money.toString(),
                                null,
                                {
                                    it.show()
                                }, {
                                    if (it == 0) {
                                        payWx(enterId, isInv)
                                    } else {
                                        payWAli(aty, enterId, isInv)
                                    }
                                })
                        }
                        // Women without face verification (isFace not 1) are sent to
                        // FaceAuthActivity; verified women get the paid option only as diamond
                        // VIPs and are otherwise asked to upgrade.
                        if (CommonInfo.isWoman) {
                            if (CommonInfo.userInfo?.isFace != 1) {
                                //需要认证
                                PopUtil.createTextDialog(aty, "认证", "真人认证") { _, materialDialog ->
                                    aty.startActivity<FaceAuthActivity>()
                                    materialDialog.dismiss()
                                }.show()
                            } else {
                                if (CommonInfo.isDiamondVip) {
                                    SupportUtil.createDialogWithDiamondDes(
                                        aty,
                                        "免费次数已用完，支付${money}元单次报名",
                                        "支付${money}元",
                                        dialogSure
                                    ).show()
                                } else {
                                    SupportUtil.createDialogWithDiamondIcon(
                                        aty,
                                        "今日报名次数已用完",
                                        "升级钻石会员增加次数"
                                    ).show()
                                }
                            }
                        } else {
                            // Men who are diamond VIPs may pay per sign-up, normal VIPs are asked
                            // to upgrade, and all remaining users land on the VIP purchase page
                            // with the server message.
                            if (CommonInfo.isDiamondVip && CommonInfo.isMan) {
                                SupportUtil.createDialogWithDiamondDes(
                                    aty,
                                    "免费次数已用完，支付${money}元单次报名",
                                    "支付${money}元",
                                    dialogSure
                                ).show()
                            } else if (CommonInfo.isNormalVip) {
                                SupportUtil.createDialogWithDiamondIcon(
                                    aty,
                                    "今日报名次数已用完",
                                    "升级钻石会员增加次数"
                                ).show()
                            } else {
                                SupportUtil.showNormalVipPayPage(
                                    aty,
                                    response.msg,
                                    false,
                                    true
                                )
                            }
                        }
                    }
                    0 -> {
                        // Status 0 allows sign-up; when the message reports one remaining use
                        // ("剩余1次"), the user confirms it before the real request.
                        if (response.msg.contains("剩余1次")) {
                            //弹窗提醒
                            PopUtil.createTextDialog(aty, "确定", response.msg) {
                                    _, _ ->
                                enterInv()
                            }.show()
                        } else {
                            enterInv()
                        }

                    }
                    3 -> {
                        toast(response.msg)
                    }
                    4 -> {
                        SupportUtil.showNormalVipPayPage(aty, response.msg, false, true)
                    }
                }
            } else if (response.errCode == 0) {
                enterSuccessPos.postValue(listPosition)
                enterSuccessId.postValue(enterId)
            } else
                toast(response.msg)
            // Runs once the dialogs are shown, not after the user answers them; the follow-up
            // calls set loading again themselves.
            loading.value = false
        }
    }

    /**
     * Repeats the catNumber request with flag 1 to perform the sign-up, relying on isInv and
     * enterId stored by catNumber; enterId equals the invID passed there.
     */
    private fun enterInv() {
        loading.value = true
        viewModelScope.launch {
            val response = `catch` {
                if (isInv)
                    findRepository.invitationSign(enterId, 1)
                else
                    findRepository.routeJoin(enterId, 1)
            } as BaseResponse
            toast(response.msg)
            if (response.getSuccess()) {
                enterSuccessPos.postValue(listPosition)
                enterSuccessId.postValue(enterId)
            }
            loading.value = false
        }
    }

    /**
     * Posting regWXPay first makes the dealInv observer attach the EventBus listener, and the flag
     * is set before the SDK is opened so the later pay event is accepted. Success is not posted
     * here; it comes through afterRealWxPaySuccess.
     */
    private fun payWx(id: String, isInv: Boolean = true) {
        regWXPay.postValue(true)
        viewModelScope.launch {
            loading.value = true
            val response = `catch` {
                if (isInv)
                    findRepository.enterPayWx(id)
                else
                    findRepository.routeJoinOrderWxPay(id)
            } as BaseResponse
            if (response.getSuccess()) {
                wechatPayCallbackInv = true
                PayUtils.wxPay(MeetYouApplication.getInstance().iWxApi, response.data!! as WxPayParam)
            } else {
                toast(response.msg)
            }
            loading.value = false
        }
    }

    /**
     * Unlike WeChat, the Alipay outcome is returned by PayUtils.aliPay itself, so success is
     * posted directly from this coroutine.
     */
    private fun payWAli(activity: Activity, id: String, isInv: Boolean = true) {

        loading.value = true
        viewModelScope.launch {
            val publishRes = `catch` {
                if (isInv)
                    findRepository.enterPayAli(id)
                else
                    findRepository.routeJoinOrderAliPay(id)
            } as BaseResponse
            if (publishRes.getSuccess()) {
                // aliPay is called on the IO dispatcher and returns whether payment succeeded;
                // postValue works from that thread, while the failure toast is switched back to
                // Main.
                withContext(Dispatchers.IO) {
                    PayUtils.aliPay(activity, publishRes.data!! as String).also {
                        if (it) {
                            enterSuccessPos.postValue(listPosition)
                            enterSuccessId.postValue(id)
                        } else {
                            withContext(Dispatchers.Main) {
                                toast("支付失败")
                            }
                        }
                    }
                }
            } else {
                toast(publishRes.msg)
            }
            loading.value = false
        }
    }

    companion object {
        /**
         * Kept in the companion, so one flag is shared by every instance; it is true only between
         * a successful WeChat order request and the first matching pay event.
         */
        var wechatPayCallbackInv = false

        /**
         * Call from the screen before paying; each value posted to regWXPay adds another EventBus
         * observer bound to owner, so the WeChat path only completes when this has been called.
         */
        fun dealInv(aty: Activity, owner: LifecycleOwner, invViewModel: InvitationViewModel) {
            invViewModel.regWXPay.observe(owner, Observer {
                invViewModel.afterRealWxPaySuccess(owner)
            })

        }
    }

}
