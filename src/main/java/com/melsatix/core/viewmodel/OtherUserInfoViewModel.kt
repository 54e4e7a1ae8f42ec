/*
 * Drives a screen showing another user's profile. load() fetches the profile by uid and spreads it
 * into LiveData fields (profile, same-gender flag, mask image, membership flag) and the plain
 * isBlack flag. Later actions read that state: blocking flips isBlack, and chat, WeChat and
 * payment calls publish results to their own LiveData. Navigation helpers start activities from a
 * View's context. uid must be set before load, getChat, wxPaySee, aliPaySee and wxPayWx, and
 * getChat also needs seeNumber filled by a successful getChatNumber.
 */
package com.melsatix.core.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.bean.StartChatItem
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.user.OtherAlbumActivity
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.PayUtils
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class OtherUserInfoViewModel(
        private val findRepository: FindRepository,
        private val userRepository: UserRepository,
        internal val moneyRepository: MoneyRepository,
        private val chatRepository: ChatRepository
) : BaseLoadingViewModel() {

    /**用户头像,昵称,性别，年龄*/
    val otherUserInfo: MutableLiveData<OtherUserInfo> = MutableLiveData()

    /**经过高斯处理的 用户封面图*/
    val maskImage: MutableLiveData<String> = MutableLiveData()

    /**是否是自己的信息*/
    var areSelf: Boolean = false

    /**
     * Cleared when getChat succeeds; nothing else in this class writes it.
     */
    var vipPopMsg: String = ""

    /**
     * Set to false only when getChat succeeds.
     */
    val showVipPop = MutableLiveData<Boolean>()

    /**是否拉黑 拉黑色的*/
    var isBlack: Boolean = false
    /**
     * Set by wxPaySee, which sends true or false, and by aliPayWx, which sends the payment result.
     */
    var isShowWechat = MutableLiveData<Boolean>()
    /**直接查看消息*/
    var seeMessage: String? = null

    /**ViewPager当前位置*/
    val index = MutableLiveData<Int>(0)

    /**是否是同性*/
    val isSameGender = MutableLiveData<Boolean>()

    /**是否是开通会员*/
    var isOpen = MutableLiveData<Boolean>(false)

    /**其他用户的id 用来聊天跳转之类*/
    var uid: String? = null
    /**其他用户的alppKey 用来拉黑*/
    var userAppKey: String? = null

    /**查看微信*/
    val wxNumber: MutableLiveData<BaseResponse<String>> = MutableLiveData()

    /**查看应约消息内容*/
    val seeWechatHi = MutableLiveData<String>()


    /**查看是否可以聊天*/
    val seeNumber: MutableLiveData<BaseResponse<StartChatItem>> = MutableLiveData()

    /**查看是否是微聊状态设置*/
    val seeResult = MutableLiveData<Boolean>()

    /**拉黑处理*/
    val blackDeal = MutableLiveData<Boolean>()

    /**付费查看聊天*/
    val paySeeResult = MutableLiveData<Boolean>()

    fun onIndexChange(index: Int) {
        // Writes only on a real change, so observers are not notified again when the same page is
        // reported twice.
        if (this.index.value != index)
            this.index.value = index
    }

    fun setAuto(value: Int) {

        viewModelScope.launch {
        }

    }

    override fun netLoad() {
        // Lets the base class's reload path fetch the profile again.
        load()
    }


    /**根据用户id 去查询 是否是经过认证，是否有头像，是否是同性，等之类的信息*/
    fun load() {
        viewModelScope.launch {

            val result = findRepository.loadOtherUserInfo(uid!!)
            if (result.data != null) {
                val isCollect = result.data!!.isCollect
                // A null isCollect becomes "0" before publishing, so observers always get a string
                // here.
                if (isCollect == null) {
                    result.data!!.isCollect = "0"
                }

                // Setting value dispatches to active observers at once, so otherUserInfo observers
                // run before isSameGender and isOpen are updated below.
                otherUserInfo.value = result.data!!

                isSameGender.value = result.data!!.sex == CommonInfo.sex()

                if (isSameGender.value!!) {
                    // Only same-gender profiles set the mask image, falling back to
                    // CommonInfo.defHeader() when headImg is null; otherwise maskImage keeps its
                    // previous value.
                    maskImage.value = result.data!!.headImg ?: CommonInfo.defHeader()
                }


                isOpen.value = result.data!!.memberFlag == 1

                // load only ever switches isBlack to true; it becomes false only through
                // blackDeal.
                if (result.data!!.black != null && result.data!!.black == "1") {
                    isBlack = true
                }

            }
        }
    }

    /**拉黑*/
    fun blackDeal(uID: String? = otherUserInfo.value?.id, uAppKey: String? = userAppKey) {

        // The defaults read the loaded profile id and userAppKey, so before load completes this
        // returns without doing anything.
        if (uID == null || uAppKey == null)
            return

        viewModelScope.launch {
            // Requests the opposite of the current state (0 when blocked, 1 when not), and isBlack
            // flips only after the server reports success.
            val result = userRepository.updateBlack(if (isBlack) 0 else 1, uID, uAppKey!!)
            // Observers get false on failure too, along with the toast.
            blackDeal.value = result.getSuccess()
            if (result.getSuccess()) {
                isBlack = isBlack.not()
            } else {
                toast(result.msg)
            }
        }
    }


    /**点击查看微聊更多，查询付费查看微聊是否都能开启查看*/
    fun getChatNumber() {
        otherUserInfo.value ?: return
        viewModelScope.launch {
            uiState.value = 8
            // Stores the whole response, because getChat later reads its data.signId.
            seeNumber.value = MsgRepository.getChatNumber(otherUserInfo.value!!)
            uiState.value = 9
        }
    }

    fun getChat(isAfterPay: Boolean = false) {
        viewModelScope.launch {
            uiState.value = 8
            val stateData = MsgRepository.getChat(uid!!, isAfterPay, seeNumber.value!!.data!!.signId)
            uiState.value = 9
            // Success clears and hides the VIP popup and posts true to seeResult; failure only
            // shows a toast.
            if (stateData.getSuccess()) {
                vipPopMsg = ""
                showVipPop.value = false
                this@OtherUserInfoViewModel.seeResult.value = stateData.getSuccess()
            } else {
                toast(stateData.msg)
            }
        }
    }

    /**显示微信号*/
    fun catWxNumber() {

        otherUserInfo.value ?: return
        viewModelScope.launch {
            val result = MsgRepository.catWxNumber(otherUserInfo.value!!)
            uiState.value = 9
            // Success posts the whole response. A failure with null data toasts the not-set
            // message, and any other failure toasts the unknown-error text.
            if (result.getSuccess()) {
                this@OtherUserInfoViewModel.wxNumber.value = result
            } else if (!result.getSuccess() && result.data == null) {
                toast("未设置微信:${result.msg}")
            } else {
                toast("未知错误: ${result.msg}")
            }
        }
    }

    fun getWechat() {
        val id = otherUserInfo.value?.id ?: return
        viewModelScope.launch {
            val content = chatRepository.getWxMsgContent(id)
            // Only a successful response with a body updates seeWechatHi; failures are silent.
            if (content.getSuccess() && content.data != null) {
                seeWechatHi.value = content.data
            }
        }
    }

    fun startAlbum(view: View) {
        // When the profile has no sex, passes 2 if CommonInfo.isMan() and 1 otherwise.
        view.context.startActivity<OtherAlbumActivity>(
                "uid" to otherUserInfo.value?.id,
                "isOpen" to isOpen.value,
                "sex" to (otherUserInfo.value?.sex ?: if (CommonInfo.isMan()) 2 else 1)
        )
    }

    /**跳转会员详情页*/
    fun startVip(view: View) {
        view.context.startActivity<DiamondVipActivity>()
    }

    /**表示去面部验证*/
    fun toFace(view: View) {
        // The event is recorded before the check, so it is logged even when the method returns
        // early.
        SupportUtil.mark(view.context, "ask_verify")
        //要求人脸，但对方已经验证，直接返回
        if (otherUserInfo.value != null && otherUserInfo.value!!.inviteCheckFace == 1)
            return
        viewModelScope.launch {
            val result = userRepository.toFace(view)
            if (result.getSuccess()) {
                // Changes the current object in place without reassigning the LiveData, so
                // observers are not notified.
                otherUserInfo.value?.inviteCheckFace = 1
            }
        }
    }


    /**表示去上传相册*/
    fun toUpAlbum(view: View) {
        // Logged before the early-return check, as in toFace.
        SupportUtil.mark(view.context, "ask_photo")
        //要求相册，但对方已经有相册，直接返回
        if (otherUserInfo.value != null && otherUserInfo.value!!.inviteAlbum == 1)
            return
        viewModelScope.launch {
            val result = userRepository.toUpAlbum(view)
            if (result.getSuccess()) {
                // Changes the current object in place without notifying observers.
                otherUserInfo.value?.inviteAlbum = 1
            }
        }
    }

    fun wxPaySee() {
        viewModelScope.launch {
            uiState.value = 8
            // The call runs inside catch, and success needs both getSuccess() and non-null data.
            val seeRes = catch { findRepository.msgUserOrder(WAY_WX, uid!!) }
            uiState.value = 9
            if (seeRes.getSuccess() && seeRes.data != null) {
                isShowWechat.value = true
            } else {
                isShowWechat.value = false
                toast(seeRes.msg)
            }
        }
    }
    /**查看查询聊天*/
    fun aliPaySee(activity: Activity) {
        viewModelScope.launch {
            uiState.value = 8
            val seeRes = catch { moneyRepository.msgUserOrderAliPay(uid!!) }
            uiState.value = 9
            if (!seeRes.getSuccess()) {
                toast(seeRes.msg)
                // A failed order stops here, so no payment is attempted.
                return@launch
            }
            // The payment runs on the IO dispatcher, which is why the result goes out through
            // postValue rather than value.
            withContext(Dispatchers.IO) {
                val aliPay = PayUtils.aliPay(activity, seeRes.data!!)
                if (aliPay)
                    // Only a successful payment is posted; a failed one leaves paySeeResult
                    // unchanged.
                    paySeeResult.postValue(aliPay)
            }
        }
    }
    /**支付宝支付查看微信号*/
    fun aliPayWx(activity: Activity) {
        viewModelScope.launch {
            // Needs a loaded profile with an id, and publishes the Boolean result directly.
            val result = findRepository.orderWx(activity, otherUserInfo.value!!.id!!)
            isShowWechat.value = result
        }
    }

    /**查看微信号*/
    fun wxPayWx() {
        viewModelScope.launch {
            uiState.value = 8
            // Same flow as wxPaySee with WAY_WECHAT, except success posts the response to
            // wxNumber.
            val seeRes = catch { findRepository.msgUserOrder(WAY_WECHAT, uid!!) }
            uiState.value = 9
            if (seeRes.getSuccess() && seeRes.data != null) {
                wxNumber.value = seeRes
            } else {
                toast(seeRes.msg)
            }
        }
    }

    /**打开遮罩*/
    fun openMask() {
        otherUserInfo.value?.let {
            // uiState is set before launching and reset only inside the callback handed to
            // openMask; without a profile the method toasts instead.
            uiState.value = 8
            viewModelScope.launch {
                userRepository.openMask(it) {
                    uiState.value = 9
                }
            }
        } ?: toast("获取用户数据失败")
    }


}
