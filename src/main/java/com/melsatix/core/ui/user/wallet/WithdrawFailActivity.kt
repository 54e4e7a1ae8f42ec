/*
 * Screen shown after a failed withdrawal: it fills its text view with an explanation that embeds
 * WalletActivity.ruleDesStr, followed by a prompt to contact customer service.
 */
package com.melsatix.core.ui.user.wallet

import com.melsatix.core.R
import com.melsatix.core.databinding.ActivityWithdrawFailBinding
import com.melsatix.core.ui.base.BaseBindingActivity

class WithdrawFailActivity : BaseBindingActivity<ActivityWithdrawFailBinding>() {
    override fun getLayoutId() = R.layout.activity_withdraw_fail

    override fun title() = "提现失败"

    override fun initData() {
        binding.tv.text = "提现金额均来自于任务红包，请检查是否按照以下要求完成了任务：\n" +
                "\n" +
                WalletActivity.ruleDesStr + "\n\n" +
                "如有疑问请联系客服。"
    }
}
