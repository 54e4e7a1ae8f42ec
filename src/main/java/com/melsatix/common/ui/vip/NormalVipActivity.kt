/*
 * Shows paged membership benefits to users who are not yet members, and lets them pay by WeChat or
 * Alipay. The static start function shows a text dialog to users already flagged as members. For
 * everyone else, it records which benefit page to open and then launches the screen. onBindAfter
 * links the pager to its indicator, jumps to that page and wires the payment dialog. subscribeUI
 * feeds the WeChat result into the same aliPaySuccess LiveData the Alipay path uses, so one
 * observer sets the member flag and closes the screen.
 */
package com.melsatix.common.ui.vip

import android.content.Context
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityNormalVipBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.WaitVerifyViewModel
import com.melsatix.common.viewmodel.WaitVerifyViewModelFactory
import org.jetbrains.anko.startActivity

/**
 * <p>
 * 非通过认证的大V权益展示页面
 * </p>
 * @see [NormalVipFunDesAdapter]
 * */
class NormalVipActivity : BaseStatusViewBindingActivity<ActivityNormalVipBinding>() {

    /**
     * One lazily created instance is bound to the layout, returned by onLoad and used for both
     * payment paths, so loading state and payment data stay in one place.
     */
    private val waitVerifyViewModel: WaitVerifyViewModel by viewModels {
        WaitVerifyViewModelFactory()
    }

    companion object {

        // 打开后默认显示的权益页
        private var showType = 0

        /**
         * msg is only used for the already-member dialog. showType sits in the companion, so it
         * must be set before startActivity and is read later by onBindAfter.
         */
        fun start(
            ctx: Context,
            msg: String,
            isFromMatch: Boolean = false,
            isFromJoinInv: Boolean = false,// 参与
            isFromRoute: Boolean = false,//访问 route/share
            isFromOpenMask: Boolean = false,// 匿名
            isFromSee: Boolean = false,// 谁看过我/我看过谁
        ) {
            if (CommonInfo.isNormalVip) {
                PopUtil.createTextDialog(ctx, "知道了", msg).show()
                return
            }
            // Flags are checked in a fixed priority: see, join, mask, match, route. For example,
            // isFromMatch and isFromRoute both true gives 3, and no flag gives 0. Each value is a
            // page position in NormalVipFunDesAdapter.
            showType = if (isFromSee) 0 else {
                if (isFromJoinInv) 1 else {
                    if (isFromOpenMask) 2 else {
                        if (isFromMatch) 3 else {
                            if (isFromRoute) 4 else {
                                0
                            }
                        }
                    }
                }
            }
            ctx.startActivity<NormalVipActivity>()
        }
    }

    override fun onBindAfter() {
        binding.waitVerifyViewModel = waitVerifyViewModel
        binding.ivClose.setStopFastClickListener {
            finish()
        }
        val adapter = NormalVipFunDesAdapter()
        // The dot count comes from the adapter (5 with its default data), so the indicator matches
        // the number of pages.
        binding.indicator.setCount(adapter.itemCount)
        binding.vp.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps the indicator in step with swipes as well as with the initial
                    // setCurrentItem jump.
                    binding.indicator.setCurrent(position)
                }
            })
            this.adapter = adapter
        }
        // Runs after the adapter is attached so the target page exists; passing false opens it
        // without a scroll animation.
        binding.vp.setCurrentItem(showType, false)
        // 支付
        binding.tvPay.setStopFastClickListener {
            SupportUtil.mark(this, "reg_male_06")
            // The amount comes from waitMessage. The dialog callback gets the chosen method: 0
            // means WeChat, and any other value means Alipay.
            PopUtil.showPayDialog(this, waitVerifyViewModel.waitMessage.value!!.money.money,
                init = { show() }
            ) {
                SupportUtil.mark(this, "reg_male_08")
                if (it == 0) {//微信
                    SupportUtil.mark(this, "reg_male_08_wechat")
                    waitVerifyViewModel.wxPay(MeetYouApplication.instance.iWxApi)
                } else {
                    SupportUtil.mark(this, "reg_male_08_alipay")
                    waitVerifyViewModel.aliPay(this)
                }
            }
        }
    }

    override fun subscribeUI() {
        // The WeChat result arrives through the event bus. Posting it into aliPaySuccess lets the
        // single observer below handle both payment methods.
        EventBus.instance.withPay<Boolean>("wx_pay_result").observe(this) {
            // 更新支付结果
            waitVerifyViewModel.aliPaySuccess.postValue(it)
        }
        waitVerifyViewModel.aliPaySuccess.observe(this) {
            // A false result is ignored, so the screen stays open for another attempt.
            if (it) {
                CommonInfo.openNormalVipSuccess = true
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the withPay observation in subscribeUI by clearing the same key for this
        // activity.
        EventBus.instance.clearKey("wx_pay_result", this)
    }

    override fun onLoad(): BaseLoadingViewModel {
        return waitVerifyViewModel
    }

    override val baseLayoutId: Int
        get() = R.layout.base_only_status

    override fun getLayoutId(): Int = R.layout.activity_normal_vip

    override val showBack: Boolean
        get() = false

    override val includeToolBar: Boolean
        get() = false

    override fun activityTitle(): String {
        return "认证会员"
    }

    /**
     * Left empty because includeToolBar is false.
     */
    override fun setToolBar() {
    }
}
