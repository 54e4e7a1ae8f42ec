/*
 * Registration waiting screen: opening it logs a mark, sets a wait-page flag in preferences and
 * loads the shared register user list if none is cached. That list fills a touch-blocked list that
 * scrolls by itself, while buttons open help, an explanation dialog or a WeChat/Alipay payment
 * dialog. Payment results from the event bus trigger a payment re-check in the view model. A
 * confirmed payment, or the optional close button, moves on to MainActivity or
 * RegisterMessageActivity, depending on the "register_finish" intent extra.
 */
package com.melsatix.core.ui.other

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityVerifyV2Binding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.MainActivity
import com.melsatix.core.ui.adapter.RegisterWomanAdapter
import com.melsatix.core.ui.adapter.decoration.SpacesItemDecoration
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.ui.welcome.RegisterMessageActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider
import com.melsatix.core.viewmodel.WaitVerifyViewModel
import com.melsatix.core.viewmodel.WaitVerifyViewModelFactory
import org.jetbrains.anko.startActivity

class WaitVerifyActivity: BaseStatusViewBindingActivity<ActivityVerifyV2Binding>() {

    val waitVerifyViewModel: WaitVerifyViewModel by viewModels { WaitVerifyViewModelFactory() }
    /**
     * Fetched from the ShareModeProvider store rather than this activity, so other screens that
     * use the same provider share it, and a user list loaded earlier is reused.
     */
    private val registerViewModel =
        ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)
    override fun getLayoutId(): Int = R.layout.activity_verify_v2
    override fun getBaseLayoutId(): Int = R.layout.base_only_status

    override fun onLoad(): BaseLoadingViewModel {
        SupportUtil.mark(this, "reg07")
        // apply() writes the flag asynchronously; it stays true after this screen closes, because
        // nothing here resets it.
        getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE).edit()
            .putBoolean("is_in_wait_page", true).apply()
        // The request runs only while no result exists yet; its response reaches the UI through
        // the userListRes observer in subscribeUI.
        if (registerViewModel.userListRes.value == null) {
            //拉去重获取注册用户列表
            registerViewModel.getRegisterUserList()
        }
        return waitVerifyViewModel
    }

    override fun setToolBar() {
    }

    override fun getIncludeToolBar(): Boolean = false
    override fun activityTitle(): String = ""
    override fun getShowBack(): Boolean = false

    override fun onBindAfter() {
        binding.waitVerifyViewModel = waitVerifyViewModel
        binding.tvHelp.setStopFastClickListener {
            startActivity<HelpAndFeedBackActivity>("help" to true, "name" to "帮助")
        }
        binding.tvPay.setStopFastClickListener {
            SupportUtil.mark(this, "reg_male_06")
            // Uses the amount from the already loaded waitMessage; the !! throws if the user taps
            // before that message has arrived.
            PopUtil.showPayDialog(this, waitVerifyViewModel.waitMessage.value!!.money.money, null,
                {
                    it.show()
                }) {
                SupportUtil.mark(this, "reg_male_08")
                // The dialog reports the chosen method as an index: 0 means WeChat, and any other
                // value falls through to Alipay.
                if (it == 0) {
                    SupportUtil.mark(this, "reg_male_08_wechat")
                    //微信支付
                    waitVerifyViewModel.wxPay(MeetYouApplication.getInstance().iWxApi)
                } else {
                    SupportUtil.mark(this, "reg_male_08_alipay")
                    //支付宝支付
                    waitVerifyViewModel.aliPay(this)
                }
            }
        }
        binding.tvWhyPay.setStopFastClickListener {
            SupportUtil.mark(this, "reg_male_07")
            PopUtil.createDialog(
                this, R.layout.dialog_wait, gravity = Gravity.BOTTOM, autoDismiss = true,
                R.id.tvKnown
            ).show()
        }
        binding.ivClose.apply {
            // Visibility is decided once, when the views are bound, and is not updated later.
            visibility = if (SupportUtil.canCloseNormVipPayWhenReg()) View.VISIBLE else View.GONE
            setOnClickListener {
                // When the extra is absent it defaults to false, so the user goes back to
                // RegisterMessageActivity.
                if (intent.getBooleanExtra("register_finish", false)) {
                    startActivity<MainActivity>()
                } else {
                    startActivity<RegisterMessageActivity>()
                }
                finish()
            }
        }
    }

    override fun subscribeUI() {
        // WeChat reports its result through the event bus, so the view model re-queries the
        // payment state and publishes the outcome to paySuccess.
        EventBus.getInstance().withPay("wx_pay_result").observe(this) {
            waitVerifyViewModel.isPay()
        }
        registerViewModel.userListRes.observe(this) {
            if (it.getSuccess()) {
                // The adapter check runs setup only once, even if userListRes emits again.
                if (binding.rvUserList.adapter == null) {
                    // Returning true consumes every touch, so the list cannot be scrolled or
                    // tapped by hand.
                    binding.rvUserList.setOnTouchListener { _, _ ->
                        //拦截所有events
                        return@setOnTouchListener true
                    }
                    binding.rvUserList.addItemDecoration(SpacesItemDecoration(0, 0, 0, 6))
                    binding.rvUserList.adapter = RegisterWomanAdapter(it.data!!, false)
                    valueAnimator = ValueAnimator.ofInt(200).apply {
                        duration = 50000L
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        // Each animation frame scrolls 2 px whatever the animated value is, so at
                        // 60 fps the list moves about 120 px per second; the infinite restart
                        // keeps it moving.
                        addUpdateListener {
                            binding.rvUserList.scrollBy(0, 2)
                        }
                    }
                    valueAnimator!!.start()
                }
            }
        }
        waitVerifyViewModel.paySuccess.observe(this) {
            if (it) {
                SupportUtil.mark(this, "reg_male_09")
                if (intent.getBooleanExtra("register_finish", false)) {
                    startActivity<MainActivity>()
                } else {
                    startActivity<RegisterMessageActivity>()
                }
                finish()
            } else {
                // A failed payment is only logged; the user stays on this screen.
                SupportUtil.mark(this, "reg_male_10")
            }
        }
    }

    /**
     * Kept so onDestroy can stop the endless animation, which otherwise keeps scrolling a
     * destroyed view.
     */
    var valueAnimator: ValueAnimator? = null
    override fun onDestroy() {
        super.onDestroy()
        valueAnimator?.cancel()
        // Pairs with the withPay observer registered under the same key in subscribeUI.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressedSupport() {
    }
}
