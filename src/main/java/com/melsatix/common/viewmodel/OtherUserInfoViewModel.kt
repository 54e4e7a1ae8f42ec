/*
 * Backs the screen that shows another user's profile. load fetches the profile and fills
 * otherUserInfo, uid, userAppKey, isShowWechat and isOpen, and several actions return early until
 * otherUserInfo holds a value. Each action launches in viewModelScope, usually brackets its
 * request with LOADING_WITH_OTHER and HIDE_LOADING on uiState, and reports results through toasts
 * or by setting LiveData the view observes, such as seeResult, wxNumber, needUnlockWechat or
 * maskImage. Requests go through helper objects built with this view model and invoked, most
 * wrapped in catch, and their results expose getSuccess, msg, errCode and data.
 */
package com.melsatix.common.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.bean.StartChatItem
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.ResponseCode
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.OtherAlbumActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.PayUtils
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.SystemUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import solbevel.solution.ext.orFalse

/**
 * The repositories are internal rather than private, so other code in the module, including
 * helpers handed this instance, can reach them.
 */
class OtherUserInfoViewModel(
    internal val findRepository: FindRepository,
    internal val userRepository: UserRepository,
    internal val moneyRepository: MoneyRepository,
    internal val chatRepository: ChatRepository
) : BaseLoadingViewModel() {
    /**
     * Within this class, uid and userAppKey are assigned only by load after a successful,
     * non-blocked response.
     */
    var uid: String? = null
    var userAppKey: String? = null
    /**
     * Mirrors openMaskAuto == 1 from the loaded profile and is passed on to the album screen.
     */
    var isOpen = MutableLiveData(false)
    /**
     * Starts false and is not read from the profile, so it only reflects toggles made through
     * blackDeal during this view model's lifetime.
     */
    var isBlack = false
    val otherUserInfo = MutableLiveData<OtherUserInfo?>()
    val wxNumber = MutableLiveData<BaseResponse<String>?>()
    val seeWechatHi = MutableLiveData<String?>()
    val seeNumber = MutableLiveData<BaseResponse<StartChatItem>?>()
    val seeResult = MutableLiveData<Boolean?>()
    val blackDeal = MutableLiveData<Boolean?>()
    var areSelf = false
    val needUnlockWechat = MutableLiveData(false)
    val showUnlockAlbumDlg = MutableLiveData(false)

    /**
     * Gates startAlbum: until an unlock succeeds here, tapping the album shows the unlock dialog
     * instead.
     */
    val unlockAlbumSuccess = MutableLiveData(false)
    val unlockWechatSuccess = MutableLiveData(false)

    val needUploadHeader = MutableLiveData(false)
    val paySeeResult = MutableLiveData<Boolean?>()

    /**
     * Set true either when both users have the same sex or when the server rejects viewing with a
     * matching message; load then stops without storing the profile.
     */
    val isSameGender = MutableLiveData<Boolean?>()


    var isShowWechat = MutableLiveData<Boolean?>()

    val index = MutableLiveData(0)

    /**
     * Skips the write when the tab is unchanged, so observers see no repeat emission; with index
     * 0, onIndexChange(0) does nothing.
     */
    fun onIndexChange(tab: Int) {
        if (index.value != tab) {
            index.value = tab
        }
    }

    fun setAuto(value: Int) {
        viewModelScope.launch {
            // The toast shows whatever msg the wrapped result carries, on success and on failure
            // alike.
            toast(catch { AutoOpenSetCall(this@OtherUserInfoViewModel, value)() }.msg)
        }
    }

    fun load() {
        viewModelScope.launch {
            // async is awaited right away, so the request runs sequentially within this launch.
            val otherUserInfoDeferred = async { UserInfoRequest(this@OtherUserInfoViewModel)() }
            val res = otherUserInfoDeferred.await()

            when (res.getSuccess()) {
                true -> {
                    // Compares against the current user's sex from CommonInfo; two nulls also
                    // compare equal and take this early return.
                    if (res.data?.sex == CommonInfo.userInfo?.sex) {
                        isSameGender.postValue(true)
                        return@launch
                    }
                    userAppKey = res.data!!.appKey
                    uid = res.data!!.id
                    otherUserInfo.value = res.data
                    // Only the exact string "1" shows WeChat; null or any other value yields
                    // false.
                    isShowWechat.postValue(otherUserInfo.value?.isShowWeixin == "1")
                    // otherUserInfo.value was assigned just above, so this read and the one before
                    // it see the new profile.
                    isOpen.value = otherUserInfo.value!!.openMaskAuto == 1
                }
                else -> {
                    // A failure whose message contains this fixed text is handled like the
                    // same-gender case, with no toast and no uiState update.
                    if (res.msg.contains("暂不支持查看对方主页")) {
                        isSameGender.postValue(true)
                        return@launch
                    }
                    toast(res.msg)
                }
            }

            // Reached only when neither early return fired, so blocked profiles leave uiState as
            // it was.
            uiState.value = res.uiStatus
        }
    }

    override fun netLoad() {
        load()
    }

    /**
     * Defaults are read from current state at call time; if either id or app key is null the call
     * does nothing.
     */
    fun blackDeal(
        uID: String? = otherUserInfo.value?.id,
        uAppKey: String? = userAppKey
    ) {
        uID ?: return
        uAppKey ?: return
        viewModelScope.launch {
            // 8: request running, 9: request finished
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val res = catch {
                OtherUserInfoViewModelAddBlack(this@OtherUserInfoViewModel, uAppKey, uID)()
            }
            // isBlack flips only on success, while the server message is toasted either way.
            if (res.getSuccess()) {
                isBlack = !isBlack
                blackDeal.value = isBlack
            }
            toast(res.msg)

            uiState.value = UiStatus.HIDE_LOADING
        }

    }

    /**
     * Set by getChatNumber for whatever reads it afterwards; seeMessage keeps the last non-blank
     * message from a successful count request.
     */
    var sendRedPacket = false
    var seeMessage: String? = null

    fun getChatNumber(sendRedPacket: Boolean = false) {
        // Stored before the profile check, so it changes even when the call then returns early.
        this.sendRedPacket = sendRedPacket
        otherUserInfo.value ?: return
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { ChatNumberCountCall(this@OtherUserInfoViewModel)() }
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()) {
                response.data?.msg?.let {
                    // A blank or missing message leaves the previous seeMessage in place.
                    if (it.isNotBlank()) {
                        seeMessage = it
                    }
                }
                seeResult.value = true
            } else {
                // With errCode 3 the response goes either to a toast or to seeNumber for the view,
                // depending on the inner check; other failure codes only toast.
                if (response.errCode == 3) {
                    if (response.errCode == ResponseCode.DEAL_BY_INTERCEPTOR) {
                        toast(response.msg)
                    } else
                        seeNumber.value = response
                } else
                    toast(response.msg)
            }
        }
    }

    /**
     * Unlike getChatNumber, it needs no loaded profile and overwrites seeMessage even with null on
     * failure.
     */
    fun getChat(isAfterPay: Boolean = false) {

        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { OtherUserInfoViewModelGetChatNumRes(isAfterPay, this@OtherUserInfoViewModel)() }
            uiState.value = UiStatus.HIDE_LOADING
            seeMessage = response.data?.msg
            if (response.getSuccess()) {
                seeResult.value = true
            } else
                toast(response.msg)
        }
    }

    /**
     * On success the number is written via SystemUtil on the IO dispatcher, then the confirmation
     * toast runs back on the main thread after withContext returns.
     */
    fun catWxNumber() {
        otherUserInfo.value ?: return
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { OtherUserInfoViewModelWxResNumber(this@OtherUserInfoViewModel)() }
            uiState.value = UiStatus.HIDE_LOADING
            if (response.getSuccess()) {
                withContext(Dispatchers.IO) {
                    // Skips the write if the scope was cancelled, for example by clearing the view
                    // model, while switching dispatchers.
                    if (viewModelScope.isActive) {
                        SystemUtil.setWeChatNumber(response.data)
                    }
                }
                // A toast needs the main thread.
                toast("复制成功")


            } else {
                // For example, errCode 3 with data "3" asks the view to unlock WeChat, errCode 3
                // with data "5" or null hands the response to wxNumber, 22 only toasts, and any
                // other code also goes to wxNumber.
                when (response.errCode) {
                    3 -> {
                        if (response.data?.toIntOrNull() == 3) {
                            needUnlockWechat.postValue(true)
                        } else {
                            wxNumber.value = response
                        }
                    }
                    22 -> {
                        toast(response.msg)
                    }
                    else -> {
                        wxNumber.value = response
                    }
                }
            }
        }
    }

    fun getWechat() {
        // The id is captured before launching, so later profile changes do not affect this
        // request.
        val uid = otherUserInfo.value?.id ?: return
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { WxResponseCall(this@OtherUserInfoViewModel, uid)() }
            // Unlike catWxNumber, success shows no toast here, and HIDE_LOADING is set only after
            // the IO step ends.
            if (response.getSuccess()) {

                withContext(Dispatchers.IO) {
                    if (viewModelScope.isActive) {
                        SystemUtil.setWeChatNumber(response.data)
                    }
                }

            } else {
                // wxNumber is set only for errCode 3 with data exactly "3", and the failure
                // message is toasted in every case.
                if (response.errCode == 3 && response.data == "3") {
                    wxNumber.value = response
                }
                toast(response.msg)
            }
            uiState.value = UiStatus.HIDE_LOADING
        }
    }

    /**
     * No loading state is shown; success is posted so it also works off the main thread.
     */
    fun unlockAlbum() {
        viewModelScope.launch {
            val res = catch { unlockAlbumRes() }
            if (res.getSuccess()) {
                unlockAlbumSuccess.postValue(true)
            } else {
                toast(res.msg)
            }
        }
    }

    fun unlockWechat() {
        viewModelScope.launch {
            val res = catch { unlockWechatRes() }
            if (res.getSuccess()) {
                unlockWechatSuccess.postValue(true)
            } else {
                toast(res.msg)
            }
        }
    }

    fun jump2Album(ctx: Context, seeVideo: Boolean) {
        // When the profile has no sex, the opposite of the current user's is used: 2 if the user
        // is a man, else 1.
        OtherAlbumActivity.start(
            ctx,
            otherUserInfo.value?.id,
            otherUserInfo.value?.sex ?: (if (CommonInfo.isMan()) 2 else 1),
            isOpen.value,
            seeVideo
        )
    }

    fun startAlbum(view: View) {
        if (unlockAlbumSuccess.value.orFalse()) {
            jump2Album(view.context, false)
        } else {
            showUnlockAlbumDlg.postValue(true)

        }
    }

    fun startVip(view: View) {
        view.context.startActivity<DiamondVipActivity>()
    }


    /**
     * The mark is recorded on every tap, but the request is sent only while inviteCheckFace is not
     * 1.
     */
    fun toFace(view: View) {
        SupportUtil.mark(view.context, "ask_verify")
        if (otherUserInfo.value?.inviteCheckFace != 1) {
            viewModelScope.launch {
                uiState.value = UiStatus.LOADING_WITH_OTHER

                val res = catch { SendNoticeInvitCall(this@OtherUserInfoViewModel)() }
                uiState.value = UiStatus.HIDE_LOADING
                if (res.getSuccess()) {
                    toast(res.msg)
                    // Copying the profile with inviteCheckFace = 1 makes later taps skip the
                    // request.
                    otherUserInfo.postValue(
                        otherUserInfo.value?.copy(
                            inviteCheckFace = 1
                        )
                    )
                } else {
                    // Only errCode 3 offers a dialog leading to FaceAuthActivity; other failures
                    // stay silent.
                    if (res.errCode == 3) {
                        PopUtil.createTextDialog(
                            view.context,
                            "去认证",
                            res.msg
                        ) { _, _ ->
                            view.context.startActivity<FaceAuthActivity>()
                        }.show()
                    }
                }

            }
        }


    }


    fun toUpAlbum(view: View) {
        SupportUtil.mark(view.context, "ask_photo")
        // Follows the same pattern as toFace, using inviteAlbum; the dialog action here posts
        // needUploadHeader for the view instead of opening a screen.
        if (otherUserInfo.value?.inviteAlbum != 1) {
            viewModelScope.launch {
                uiState.value = UiStatus.LOADING_WITH_OTHER

                val res = catch { toUpAlbumSeeRes() }
                uiState.value = UiStatus.HIDE_LOADING
                if (res.getSuccess()) {
                    toast(res.msg)
                    otherUserInfo.postValue(
                        otherUserInfo.value?.copy(
                            inviteAlbum = 1
                        )
                    )
                } else {
                    if (res.errCode == 3) {
                        PopUtil.createTextDialog(
                            view.context,
                            "去上传",
                            res.msg
                        ) { _, _ ->
                            needUploadHeader.postValue(true)
                        }.show()
                    }
                }
            }
        }

    }

    fun wxPaySee() {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { wxPaySeeRes() }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            val iWxApi =
                MeetYouApplication.instance.iWxApi
            // A successful response is expected to carry the payment data passed to PayUtils.wxPay
            // along with the application's WeChat API.
            PayUtils.wxPay(iWxApi, response.data!!)
        }
    }

    fun aliPaySee(activity: Activity) {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { OtherUserInfoViewModelAliPaySeeRes(this@OtherUserInfoViewModel)() }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            // The payment notify helper runs on the IO dispatcher and is skipped if the scope is
            // no longer active.
            withContext(Dispatchers.IO) {
                if (viewModelScope.isActive) {
                    OtherUserInfoViewModelAliPaySeeNotify(activity, response, this@OtherUserInfoViewModel)()
                }
            }
        }
    }

    fun aliPayWx(activity: Activity) {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { OtherUserInfoViewModelAliPayWxRes(this@OtherUserInfoViewModel)() }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher like aliPaySee, but without the isActive check.
                OtherUserInfoViewModelAliPayWxNotify(activity, response)()
            }
        }
    }

    fun wxPayWx() {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER
            val response = catch { wxPayWxRes() }
            uiState.value = UiStatus.HIDE_LOADING
            if (!response.getSuccess()) {
                toast(response.msg)
                return@launch
            }
            val iWxApi =
                MeetYouApplication.instance.iWxApi
            PayUtils.wxPay(iWxApi, response.data!!)
        }
    }

    fun openMask() {
        // vipJob stays null only when no profile is loaded, which triggers the toast at the end.
        var vipJob: Job? = null
        otherUserInfo.value.also {
            if (it == null) {
                return@also
            }

            // Loading starts before the launch. On success, or when a mask image is accepted, this
            // method never sets HIDE_LOADING, so whatever observes `maskImage` must end the loading.
            uiState.value = UiStatus.LOADING_WITH_OTHER
            vipJob = viewModelScope.launch {
                val response = catch { OpenMaskCall(this@OtherUserInfoViewModel, it)() }

                // Stored before branching, so the VIP pop can show the server message from this
                // attempt.
                vipPopMsg = response.msg
                if (response.getSuccess()) {
                    // Also writes the image into the loaded profile object in place, using an
                    // empty string when data is null.
                    maskImage.value = response.data.also { data -> it.image = data ?: "" }
                } else {
                    if (response.errCode == 3)
                        if (CommonInfo.canOpenMask()) {
                            // a returned mask image still counts as opened
                            if ((response.data?.length ?: 0) > 8) {
                                maskImage.value = response.data.also { data -> it.image = data ?: "" }
                            } else {
                                showVipPop.value = true
                                uiState.value = UiStatus.HIDE_LOADING
                            }
                        } else {
                            showVipPop.value = true
                            uiState.value = UiStatus.HIDE_LOADING
                        }
                    else {
                        toast(response.msg)
                        uiState.value = UiStatus.HIDE_LOADING
                    }
                }
            }
        }
        vipJob ?: toast("获取用户数据失败")
    }

    /**
     * maskImage, vipPopMsg and showVipPop are written only by openMask and read by the view to
     * show the mask image or the VIP prompt.
     */
    val maskImage = MutableLiveData<String>()
    var vipPopMsg = ""
    val showVipPop = MutableLiveData<Boolean>()

}
