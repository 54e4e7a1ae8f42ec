package com.melsatix.common.ui.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.R
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityOtherUserInfoV2Binding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.FragmentAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.message.chat.DismissOnClick
import com.melsatix.common.ui.other.ReportTypeActivity
import com.melsatix.common.ui.user.fragment.UserInfoAndDynamicFragment
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.viewmodel.InjectorFactory
import com.melsatix.common.viewmodel.OtherUserInfoViewModel
import io.solbevel.compose.common.NetworkImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import solbevel.solution.ext.orFalse

/**
 * 他人主页: a header (avatar, nick, age) over the profile pager, with chat, WeChat and red-packet
 * buttons at the bottom (hidden on one's own page).
 */
class OtherUserInfoActivity : BaseStatusViewBindingActivity<ActivityOtherUserInfoV2Binding>() {

    /**
     * Built on first access; onLoad fills it from the intent before returning it.
     */
    val otherUserInfoViewModel: OtherUserInfoViewModel by ViewModelLazy(
        OtherUserInfoViewModel::class,
        ViewModelStoreProvider(this),
        OtherUserInfoViewModelFactoryProvider
    )

    // Opened from a chat: the chat button goes back to that chat instead of opening another.
    private val isFromChat by lazy { intent.getBooleanExtra("isFromChat", false) }

    /**
     * No toolbar; the layout's own ivBack and ivMore take its place.
     */
    override val baseLayoutId: Int = R.layout.base_only_status
    override val includeToolBar: Boolean = false

    override fun activityTitle(): String = intent.getStringExtra("title") ?: ""

    override fun getLayoutId(): Int = R.layout.activity_other_user_info_v2

    override fun onLoad(): BaseLoadingViewModel {
        // These extras are the ones doInfo puts in; renaming one side breaks the other.
        otherUserInfoViewModel.uid = intent.getStringExtra("uid")
        otherUserInfoViewModel.userAppKey = intent.getStringExtra("userAppKey")
        otherUserInfoViewModel.areSelf = intent.getBooleanExtra("areSelf", false)
        otherUserInfoViewModel.isSameGender.observe(this) {
            // A same-gender result refuses the page; dismissing the dialog closes the activity.
            if (it == true) {
                PopUtil.createTextDialog(
                    this, "知道了", "暂不支持查看对方主页",
                    onDismiss = { finish() },
                    clickListener = DismissOnClick
                ).show()
            }
        }
        return otherUserInfoViewModel
    }

    override fun onBindAfter() {
        binding.otherInfoViewModel = otherUserInfoViewModel
        binding.commInfo = CommonInfo
        binding.mlLayout.setTransitionListener(OtherUserInfoTransitionListener())
        // A single page; a mask tap inside it calls openMask on this view model.
        binding.vpTab.adapter = FragmentAdapter(
            this, listOf(
                UserInfoAndDynamicFragment.newInstance(
                    otherUserInfoViewModel.uid ?: "",
                    otherUserInfoViewModel.areSelf
                ) { otherUserInfoViewModel.openMask() })
        )
        binding.ivBack.setStopFastClickListener { finish() }
        binding.ivMore.setStopFastClickListener { showMore() }
        binding.ivCatWechat.setStopFastClickListener { otherUserInfoViewModel.catWxNumber() }
        binding.ivMeet.setStopFastClickListener { toChat() }
        binding.ivMeetBig.setStopFastClickListener { toChat() }
    }

    private fun toChat() {
        // When opened from a chat, finishing returns to that chat instead of starting a new one.
        if (isFromChat) finish() else otherUserInfoViewModel.getChatNumber()
    }

    private fun showMore() {
        // The menu does nothing until the profile has loaded.
        val info = otherUserInfoViewModel.otherUserInfo.value ?: return
        PopUtil.createBottomSheetDialog(
            this,
            listOf("举报", if (otherUserInfoViewModel.isBlack) "移出黑名单" else "加入黑名单"),
            { position ->
                if (position == 0) startActivity<ReportTypeActivity>("uid" to info.id)
                else otherUserInfoViewModel.blackDeal()
            },
            true
        ).show()
    }

    override fun subscribeUI() {
        with(otherUserInfoViewModel) {
            // A null profile is ignored. The red-packet listener is bound again on every profile
            // update, so it uses the latest info.
            otherUserInfo.observe(this@OtherUserInfoActivity) { info ->
                info ?: return@observe
                renderHeader(info)
                // The WeChat button needs isShowWeixin "1" and the WeChat feature not being hidden
                // app-wide.
                binding.ivCatWechat.show(info.isShowWeixin == "1" && !SupportUtil.hideWechatFunc())
                binding.ivRedPacket.setStopFastClickListener(RedPacketClickListener(info, this@OtherUserInfoActivity))
            }
            // The header picture depends on isOpen, so a reveal redraws it.
            isOpen.observe(this@OtherUserInfoActivity) {
                otherUserInfo.value?.let { renderHeader(it) }
            }
            maskImage.observe(this@OtherUserInfoActivity) {
                // openMask leaves the loading on for this observer to end.
                isOpen.value = true
                uiState.value = UiStatus.HIDE_LOADING
            }
            showVipPop.observe(this@OtherUserInfoActivity) {
                if (it == true) SupportUtil.createDialogWithDiamondIcon(
                    this@OtherUserInfoActivity, "任意揭面", "随时揭开任意用户面具，无需互聊十句",
                    DiamondVipAction(this@OtherUserInfoActivity)
                ).show()
            }
            seeNumber.observe(this@OtherUserInfoActivity) { res ->
                res ?: return@observe
                // These keys are set just before the payment starts, so they are the chat pair
                // while it runs; the WeChat path sets its own pair.
                CommonInfo.currentMarkSuccessKey = "onetime_meet_paid"
                CommonInfo.currentMarkFailKey = "onetime_meet_failed"
                SupportUtil.dealSeeMoney(
                    this@OtherUserInfoActivity, res, otherUserInfo.value?.imageMask ?: "",
                    ChatAction(this@OtherUserInfoActivity),
                    SeeWechatHiAction(this@OtherUserInfoActivity)
                ) { payWay ->
                    if (payWay == 0) onWxPaid("_dealChat") { getChat(true) }
                    SeePayChoiceAction(this@OtherUserInfoActivity)(payWay)
                }
            }
            // Successful payments that do not use the WeChat listener continue here.
            paySeeResult.observe(this@OtherUserInfoActivity) { if (it == true) getChat(true) }
            seeResult.observe(this@OtherUserInfoActivity) {
                val info = otherUserInfo.value
                // Only runs once the profile is loaded; the chat opens with seeMessage and the
                // red-packet choice.
                if (it == true && info != null) ChatHelper.chat(
                    this@OtherUserInfoActivity, info.nick, info.imageMask, info.appKey, info.id,
                    seeMessage, sendRedPacket = sendRedPacket
                )
            }
            seeWechatHi.observe(this@OtherUserInfoActivity) { msg ->
                val info = otherUserInfo.value ?: return@observe
                ChatHelper.chat(this@OtherUserInfoActivity, info.nick, info.imageMask, info.appKey, info.id, msg)
            }
            wxNumber.observe(this@OtherUserInfoActivity) { res ->
                res ?: return@observe
                CommonInfo.currentMarkSuccessKey = "onetime_wechat_paid"
                CommonInfo.currentMarkFailKey = "onetime_wechat_failed"
                // This uses maskImage, not the profile's imageMask as the chat path does.
                SupportUtil.dealWxMoney(
                    this@OtherUserInfoActivity, res, maskImage.value ?: "",
                    GetWechatAction(this@OtherUserInfoActivity)
                ) { payWay ->
                    if (payWay == 0) onWxPaid("_dealSee") { getWechat() }
                    PayChoiceAction(this@OtherUserInfoActivity)(payWay)
                }
            }
            needUnlockWechat.observe(this@OtherUserInfoActivity) {
                if (it == true) PopUtil.createTextDialog(
                    this@OtherUserInfoActivity, "解锁",
                    "需要花费${moneyTrans(otherUserInfo.value?.unlockWechatAmount ?: 0.0)}糖果解锁微信",
                    clickListener = UnlockWechatDialogAction(this@OtherUserInfoActivity)
                ).show()
            }
            // After unlocking, the number is requested again.
            unlockWechatSuccess.observe(this@OtherUserInfoActivity) { if (it == true) catWxNumber() }
        }
    }

    /**
     * A WeChat pay result arrives on the key registered last; it runs [after] once on success.
     */
    private fun onWxPaid(suffix: String, after: () -> Unit) {
        // Example: uid "42" with "_dealChat" gives "wx_pay_result42_dealChat". A null uid puts
        // "null" in the key.
        val key = "wx_pay_result${otherUserInfoViewModel.uid}$suffix"
        EventBus.instance.withPay<Boolean>(key).observe(this) {
            if (it == true) {
                // The key is cleared before after() runs, so a repeated true result does not run
                // it twice.
                EventBus.instance.clearKey(key, this)
                after()
            }
        }
    }

    private fun renderHeader(info: OtherUserInfo) {
        val header = info.getNotEmptyHeader(otherUserInfoViewModel.isOpen.value.orFalse())
        binding.cvHeader.setContent {
            Box(Modifier.fillMaxSize()) {
                NetworkImage(
                    header,
                    Modifier
                        .fillMaxSize()
                        .clickable(onClick = ShowAvatarViewer(this@OtherUserInfoActivity, info)),
                    placeHolder = CommonInfo.getOtherHeaderPlaceholder(false)
                )
                Column(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp)
                ) {
                    Text(info.nick, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(
                        listOf("${info.age}岁", info.location).filter { it.isNotBlank() }.joinToString(" · "),
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Opens the profile once the server says it may be viewed: a known same sex is refused at
         * once, everything else goes through [dealCanViewInfo].
         */
        fun start(
            aty: FragmentActivity,
            uID: String?,
            userAppKey: String? = null,
            sex: Int = 0,
            nick: String? = null,
            areSelf: Boolean = false,
            isFromChat: Boolean = false
        ) {
            aty.lifecycleScope.launch {
                // sex 0 skips this check, and so does one's own page.
                if (!areSelf && sex != 0 && sex == CommonInfo.userInfo?.sex) {
                    showSameGenderDlgOnStart(aty)
                    return@launch
                }
                // Null uID, userAppKey and nick are passed on as "".
                dealCanViewInfo(
                    InjectorFactory.provideFindRepository(), uID ?: "", userAppKey ?: "",
                    aty, nick ?: "", areSelf, isFromChat
                )
            }
        }

        /**
         * Switches to Main so callers on a background dispatcher can show the dialog.
         */
        suspend fun showSameGenderDlg(aty: FragmentActivity) {
            withContext(Dispatchers.Main) { showSameGenderTip(aty) }
        }

        fun doShowInfo(
            aty: FragmentActivity,
            uID: String,
            userAppKey: String,
            atyTitle: String,
            areSelf: Boolean,
            isFromChat: Boolean
        ) {
            // These keys must match what onLoad, activityTitle and isFromChat read.
            aty.startActivity<OtherUserInfoActivity>(
                "uid" to uID,
                "userAppKey" to userAppKey,
                "title" to atyTitle,
                "areSelf" to areSelf,
                "isFromChat" to isFromChat
            )
        }
    }
}
