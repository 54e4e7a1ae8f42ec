/*
 * Lets the user withdraw from their wallet balance. It shows the balance from CommonInfo.userInfo
 * and pre-fills the amount field with it. On each tap the input is checked, and only valid input
 * reaches WalletViewModel.showWithdrawDialog. When the view model reports success through
 * withdrawalSuccess, a confirmation dialog closes the screen.
 */
package com.melsatix.common.ui.user.wallet

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityWalletWithdrawBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.moneyTrans

class WalletWithdrawActivity :
        BaseBindingActivity<ActivityWalletWithdrawBinding>() {

    private val vm: WalletViewModel by viewModels {
        WalletViewModelFactory()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        binding.tvMoney.text = "可提现金额：¥${CommonInfo.userInfo?.money}"
        // The field starts as the balance formatted by moneyTrans, or empty when there is no user
        // or money value.
        binding.etMoney.text = CommonInfo.userInfo?.money?.let { it.moneyTrans() } ?: ""
        binding.tvWithdraw.setOnClickListener {
            // Checks run in this order: not blank, parses as a double, balance known, amount not
            // above balance, then the rule check. For example, with a balance of "100.50", an
            // input of "120" becomes 120.0 > 100.5 and stops with the over-balance toast.
            val money = binding.etMoney.text.toString();
            if (money.isBlank()) {
                Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val m = try {
                money.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "输入金额有误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The balance is parsed again on every tap, so a changed CommonInfo value is picked
            // up.
            val totalM = CommonInfo.userInfo?.money?.toDoubleOrNull()
            if (totalM == null) {
                Toast.makeText(this, "未能获取到账号余额信息,请重启应用", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (m > totalM) {
                Toast.makeText(this, "提现金额超出余额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // When this returns true, the tap ends here without reaching the view model, so the
            // user must tap again.
            if (WalletActivity.showWithdrawRuleDlg(this)) {
                return@setOnClickListener
            }
            // The keyboard is hidden before the view model's dialog opens.
            KeyboardUtils.hideSoftInput(this)
            vm.showWithdrawDialog(this, m)
        }

        // Only true values act. Pressing the dialog's button finishes the activity.
        vm.withdrawalSuccess.observe(this, Observer { suc ->
            if (suc) {
                PopUtil.createTextDialog(
                        this,
                        positiveText = "我知道了",
                        contentText = "提现申请提交成功,请耐心等候"
                ) { _, _ -> finish() }.show()
            }
        })
    }

    override fun getLayoutId() = R.layout.activity_wallet_withdraw
    override fun title(): String {
        return "提现"
    }
}
