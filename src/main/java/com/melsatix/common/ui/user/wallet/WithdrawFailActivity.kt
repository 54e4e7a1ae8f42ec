/*
 * Shows a withdrawal-failure screen that explains withdrawals come from task red packets. The text
 * embeds the rules from WalletActivity.ruleDesStr and sends the user to customer service.
 */
package com.melsatix.common.ui.user.wallet

import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityWithdrawFailBinding
import com.melsatix.common.ui.base.BaseBindingActivity

class WithdrawFailActivity : BaseBindingActivity<ActivityWithdrawFailBinding>() {

    override fun initData() {
        binding.tv.text = "提现金额均来自于任务红包，请检查是否按照以下要求完成了任务：\n\n${WalletActivity.ruleDesStr}\n\n如有疑问请联系客服。"
    }

    override fun getLayoutId() = R.layout.activity_withdraw_fail

    override fun title(): String {
        return "提现失败"
    }
}
