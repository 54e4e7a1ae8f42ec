/*
 * Shows a membership screen as a swipeable pager of feature pages with a page indicator, and lets
 * the user pay through WeChat or Alipay via the shared WaitVerifyViewModel. Callers go through
 * start(), which either shows a text dialog when CommonInfo.isNormalVip is already set or stores a
 * page index in companion state and launches the activity. onBindAfter reads that index to pick
 * the first page shown. WeChat results arrive on an EventBus key and are forwarded into
 * aliPaySuccess, so both payment paths end in one observer.
 */
package com.melsatix.core.ui.vip

import android.content.Context
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityNormalVipBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.viewmodel.WaitVerifyViewModel
import com.melsatix.core.viewmodel.WaitVerifyViewModelFactory
import org.jetbrains.anko.startActivity

class NormalVipActivity : BaseStatusViewBindingActivity<ActivityNormalVipBinding>() {
    val waitVerifyViewModel by viewModels<WaitVerifyViewModel> { WaitVerifyViewModelFactory() }

    override fun onLoad(): BaseLoadingViewModel = waitVerifyViewModel
    override val layoutId: Int
        get() = R.layout.activity_normal_vip
    override val includeToolBar: Boolean
        get() = false
    override val showBack: Boolean
        get() = false
    override val baseLayoutId: Int
        get() = R.layout.base_only_status

    override fun activityTitle() = "认证会员"

    override fun setToolBar() {}

    companion object {
        /**
         * Shared across all instances: start() writes it before launching and onBindAfter reads
         * it, so the value stays from the last start() call.
         */
        private var showType = 0
        fun start(
            ctx: Context,
            msg: String,
            isFromMatch: Boolean = false,
            isFromJoinInv: Boolean = false,
            isFromRoute: Boolean = false,
            isFromOpenMask: Boolean = false,
            isFromSee: Boolean = false
        ) {
            if (CommonInfo.isNormalVip) {
                PopUtil.createTextDialog(ctx, "知道了", msg).show()
                return
            }
            // Flags are checked in a fixed priority, so with isFromMatch and isFromRoute both true
            // the result is 3. The values line up with the adapter's positions 0 to 4, and no flag
            // set gives 0.
            showType = if (isFromSee) {
                0
            } else if (isFromJoinInv) {
                1
            } else if (isFromOpenMask) {
                2
            } else if (isFromMatch) {
                3
            } else if (isFromRoute) 4
            else 0
            ctx.startActivity<NormalVipActivity>()
        }
    }

    override fun onBindAfter() {
        binding.waitVerifyViewModel = waitVerifyViewModel
        binding.ivClose.setStopFastClickListener { finish() }
        val adp = NormalVipFunDesAdapter()
        // Dot count comes from the adapter, which is 5 with its default data.
        binding.indicator.setCount(adp.itemCount)
        binding.vp.apply {
            // The callback is registered before the adapter is set, so the indicator also follows
            // the setCurrentItem jump below.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.setCurrent(position)
                }
            })
            adapter = adp
        }
        // Jumps straight to the page for the entry point, without a scroll animation.
        binding.vp.setCurrentItem(showType, false)

        binding.tvPay.setStopFastClickListener {
            SupportUtil.mark(this@NormalVipActivity, "reg_male_06")
            // The price shown in the pay dialog is read from the view model's waitMessage.
            PopUtil.showPayDialog(this@NormalVipActivity, waitVerifyViewModel.waitMessage.value!!.money.money, payCallback = {
                SupportUtil.mark(this@NormalVipActivity, "reg_male_08")
                if (it == 0) {
                    SupportUtil.mark(this@NormalVipActivity, "reg_male_08_wechat")
                    waitVerifyViewModel.wxPay(MeetYouApplication.getInstance().iWxApi)
                } else {
                    SupportUtil.mark(this@NormalVipActivity, "reg_male_08_alipay")
                    waitVerifyViewModel.aliPay(this@NormalVipActivity)
                }
            }, dialogCallback = {
                show()
            })
        }
    }

    override fun subscribeUI() {
        // WeChat results are pushed into aliPaySuccess so the observer below handles both payment
        // methods the same way.
        EventBus.getInstance().withPay<Boolean>("wx_pay_result").observe(this, {
            waitVerifyViewModel.aliPaySuccess.postValue(it)
        })
        waitVerifyViewModel.aliPaySuccess.observe(this, {
            // A false result is ignored and the screen stays open.
            if (!it) return@observe
            CommonInfo.openNormalVipSuccess = true
            finish()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases this activity's observer on the event key once the screen is destroyed.
        EventBus.getInstance().clearKey("wx_pay_result", this)
    }
}
