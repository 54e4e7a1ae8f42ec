/*
 * Runs the flow for signing up to an invitation or joining a route, including a paid entry when
 * the server refuses a free one. catNumber stores the target id, the list position and the chat
 * user fields, then asks the repository for a free entry. The reply decides which dialogs appear;
 * these lead either to enterInv for a confirmed entry or to payWx or payWAli for a paid one. Each
 * success path posts the list position and id through enterSuccessPos and enterSuccessId, and
 * loading brackets each request. WeChat results arrive later through EventBus, so dealInv must be
 * wired with a lifecycle owner before payWx runs.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.event.EventBus
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.catch
import com.melsatix.common.ui.user.FaceAuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * Requests run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
class InvitationViewModel(internal val findRepository: FindRepository) : AndroidViewModel(MeetYouApplication.instance) {

    /**
     * Posted only to wake the observer that dealInv registers; the emitted value itself is
     * ignored.
     */
    private val regWXPay = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    val enterSuccessPos = MutableLiveData<Int>()
    val enterSuccessId = MutableLiveData<String>()

    var chatUserID: String? = null
    var chatUserNick: String? = null
    var chatUserAppKey: String? = null
    var chatUserHeader: String? = null

    var isInv: Boolean = false

    /**
     * -2 is kept when the caller passes no adapter position, and it is posted unchanged on
     * success.
     */
    var listPosition = -2
    var enterId = ""

    fun toast(msg: String) {
        Toast.makeText(getApplication<MeetYouApplication>(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun afterRealWxPaySuccess(owner: LifecycleOwner) {
        // The key embeds enterId, so this listener only sees pay results published under the key
        // of the entry being paid.
        val wxPayKey = "wx_pay_result${enterId}_dealInv"
        EventBus.getInstance().withPay<Boolean>(wxPayKey).observe(owner,
            Observer { success ->
                if (success && wechatPayCallbackInv) {
                    EventBus.getInstance().clearKey(wxPayKey, owner)
                    wechatPayCallbackInv = false
                    enterSuccessId.postValue(enterId)
                    enterSuccessPos.postValue(listPosition)
                }
            })
    }

    fun catNumber(aty: Activity, isInvitation: Boolean, invID: String,chatUserID: String? = null
                  ,chatUserAppKey: String? = null,chatUserNick: String? = null,chatUserHeader: String? = null, typeDesc: String = "邀约", adapterPosition: Int = -2) {

        // Setting value directly requires the main thread, so callers must invoke this from the
        // UI.
        loading.value = true
        this.isInv = isInvitation
        this.enterId = invID
        this.listPosition = adapterPosition
        this.chatUserID = chatUserID
        this.chatUserAppKey = chatUserAppKey
        this.chatUserNick = chatUserNick
        this.chatUserHeader = chatUserHeader

        viewModelScope.launch {

            // The second argument is 0 here, while enterInv sends 1 to the same two repository
            // calls.
            val invRes = suspend {
                if (isInv) {
                    findRepository.invitationSign(enterId, 0)
                } else {
                    findRepository.routeJoin(invID, 0)
                }
            }

            // catch runs the suspend block and returns a result carrying errCode, msg and data.
            val result = catch(block = invRes)

            // With errCode 3 the branch depends on data.status. A missing data or status falls to
            // 3, which only toasts msg.
            if (result.errCode == 3) {

                when (result.data?.status ?: 3) {

                    1 -> {

                        // This fee is shown in the dialog text and passed to the pay dialog. It
                        // falls back to 20 when the reply has no money value.
                        val needMoney = result.data?.money ?: 20

                        // A woman needs isFace == 1 before any payment is offered. A diamond VIP
                        // then gets the pay dialog, and anyone else gets an upgrade prompt.
                        if (CommonInfo.isWoman) {
                            if (CommonInfo.userInfo?.isFace != 1) {
                                PopUtil.createTextDialog(aty, "认证", "真人认证") { _, dialog ->
                                    aty.startActivity<FaceAuthActivity>()
                                    dialog.dismiss()
                                }.show()
                            } else {
                                if (CommonInfo.isDiamondVip) {
                                    SupportUtil.createDialogWithDiamondDes(
                                        aty,
                                        "免费次数已用完，支付${needMoney}元单次报名",
                                        "支付$needMoney" + "元"
                                    ) {
                                        PopUtil.showPayDialog(aty, needMoney.toString(), dialogBlock = { show() }) {
                                            // A choice of 0 selects WeChat, and any other value
                                            // selects Alipay. Both use the enterId and isInv
                                            // fields stored at the top.
                                            if (it == 0) payWx(enterId, isInv) else payWAli(aty, enterId, isInv)
                                        }
                                    }.show()
                                } else {
                                    SupportUtil.createDialogWithDiamondIcon(aty, "今日报名次数已用完", "升级钻石会员增加次数").show()
                                }
                            }
                        } else if (CommonInfo.isDiamondVip && CommonInfo.isMan) {
                            SupportUtil.createDialogWithDiamondDes(
                                aty,
                                "免费次数已用完，支付${needMoney}元单次报名",
                                "支付$needMoney" + "元"
                            ) {
                                PopUtil.showPayDialog(aty, needMoney.toString(), dialogBlock = { show() }) {
                                    if (it == 0) payWx(enterId, isInv) else payWAli(aty, enterId, isInv)
                                }
                            }.show()
                        } else if (CommonInfo.isNormalVip) {
                            SupportUtil.createDialogWithDiamondIcon(aty, "今日报名次数已用完", "升级钻石会员增加次数").show()
                        } else {
                            SupportUtil.showNormalVipPayPage(aty, result.msg, fromInv = true)
                        }
                    }

                    4 -> {
                        SupportUtil.showNormalVipPayPage(aty, result.msg, fromInv = true)
                    }

                    0 -> {
                        // Entry proceeds at once unless msg contains this text. In that case the
                        // user must confirm in a dialog first.
                        if (!result.msg.contains("剩余1次")) {
                            enterInv()
                        } else {
                            PopUtil.createTextDialog(aty, "确定", result.msg) { _, _ ->
                                enterInv()
                            }.show()
                        }
                    }

                    3 -> {
                        toast(result.msg)
                    }
                }

            } else if (result.errCode == ResponseCode.SUCCESS) {
                enterSuccessPos.postValue(listPosition)
                enterSuccessId.postValue(enterId)
            } else {
                toast(result.msg)
            }
            // Dialogs do not block, so loading clears before the user has chosen anything in them.
            loading.value = false

        }

    }

    /**
     * Relies on the enterId and isInv that catNumber stored. Without a prior catNumber call it
     * would send "" with isInv false.
     */
    internal fun enterInv() {
        loading.value = true
        viewModelScope.launch {

            val invRes = suspend {
                if (isInv) {
                    findRepository.invitationSign(enterId, 1)
                } else {
                    findRepository.routeJoin(enterId, 1)
                }
            }

            val result = catch(block = invRes)
            // The server message is toasted whether or not the entry succeeded.
            toast(result.msg)

            if (result.getSuccess()) {
                enterSuccessPos.postValue(listPosition)
                enterSuccessId.postValue(enterId)
            }

            loading.value = false

        }

    }

    internal fun payWx(id: String, isInv: Boolean = true) {
        // This emission makes the dealInv observer register the EventBus pay listener. Without
        // dealInv, no one handles the WeChat result.
        regWXPay.postValue(true)

        viewModelScope.launch {
            loading.value = true

            val inv = suspend {
                if (isInv) {
                    findRepository.enterPayWx(id)
                } else {
                    findRepository.routeJoinOrderWxPay(id)
                }
            }

            val result = catch(block = inv)

            if (result.getSuccess()) {
                // The flag is set only after the order is created, so the result listener acts
                // only on a payment started here. data!! assumes a success reply always carries
                // pay parameters.
                wechatPayCallbackInv = true
                PayUtils.wxPay(MeetYouApplication.instance.iWxApi, result.data!!)
            } else {
                toast(result.msg)
            }

            loading.value = false
        }

    }

    /**
     * Unlike payWx, loading is set before the coroutine starts.
     */
    internal fun payWAli(activity: Activity, id: String, isInv: Boolean = true) {
        loading.value = true

        viewModelScope.launch {
            val inv = suspend {
                if (isInv) {
                    findRepository.enterPayAli(id)
                } else {
                    findRepository.routeJoinOrderAliPay(id)
                }
            }

            val result = catch(block = inv)
            if (result.getSuccess()) {
                // aliPay runs on the IO dispatcher, and a true return counts as paid. postValue is
                // used because this code is off the main thread.
                withContext(Dispatchers.IO) {
                    if (PayUtils.aliPay(activity, result.data!!)) {
                        enterSuccessPos.postValue(listPosition)
                        enterSuccessId.postValue(id)
                    } else {
                        // Toast needs the main thread, hence the switch back.
                        withContext(Dispatchers.Main) {
                            toast("支付失败")
                        }
                    }
                }
            } else {
                toast(result.msg)
            }

            // Reached only after the IO block finishes, so loading stays true for the whole Alipay
            // flow.
            loading.value = false
        }
    }

    companion object {

        // Set when a WeChat payment is started here, so the pay result is handled only once
        private var wechatPayCallbackInv = false

        /**
         * Each regWXPay emission calls afterRealWxPaySuccess, which adds another EventBus observer
         * tied to owner for the current enterId.
         */
        fun dealInv(aty: Activity,owner: LifecycleOwner ,invViewModel: InvitationViewModel) {
            invViewModel.regWXPay.observe(owner,
                Observer { _ ->
                    invViewModel.afterRealWxPaySuccess(owner)
                }
            )
        }

    }

}
