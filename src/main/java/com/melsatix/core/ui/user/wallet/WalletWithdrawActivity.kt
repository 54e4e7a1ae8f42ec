/*
 * Screen for requesting a withdrawal: it shows the balance from CommonInfo.userInfo and checks the
 * typed amount when the withdraw button is clicked. The checks run in order: blank input,
 * unparsable number, missing balance, then amount above balance. Each failed check shows a toast
 * and ends the click. After that, WalletActivity.showWithdrawRuleDlg may take over the click by
 * returning true. Otherwise the amount goes to WalletViewModel.showWithdrawDialog. When
 * withdrawalSuccess emits true, a dialog confirms the request, and its button closes this screen.
 */
package com.melsatix.core.ui.user.wallet

import android.widget.Toast
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityWalletWithdrawBinding
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.PopUtil

/**
 * 类描述：提现请求界面
 */
class WalletWithdrawActivity : BaseBindingActivity<ActivityWalletWithdrawBinding>() {
    override fun getLayoutId()= R.layout.activity_wallet_withdraw
    override fun title() = "提现"
    private val vm by viewModels<WalletViewModel>{WalletViewModelFactory()}
    override fun initData() {
        binding.tvMoney.text = "可提现金额：¥${CommonInfo.userInfo?.money}"
        binding.tvWithdraw.setOnClickListener {
            val moneyStr = binding.etMoney.text.toString()
            if (moneyStr.isBlank()){
                Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val money = try {
                moneyStr.toDouble()
            }catch (e:Exception){
                e.printStackTrace()
                Toast.makeText(this, "输入金额有误", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The stored money is a string, so it is parsed here. A missing user or a non-numeric
            // value gives null.
            val balance = CommonInfo.userInfo?.money?.toDoubleOrNull()
            if (balance == null){
                Toast.makeText(this, "未能获取到账号余额信息,请重启应用", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only a strictly larger amount is rejected. Asking for 100 against a balance of 100
            // goes through.
            if (money > balance){
                Toast.makeText(this, "提现金额超出余额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //首先判断是否展示过提现规则
            if (WalletActivity.showWithdrawRuleDlg(this@WalletWithdrawActivity))return@setOnClickListener
            // The keyboard is hidden only after every check has passed, right before the
            // confirmation dialog opens.
            KeyboardUtils.hideSoftInput(this@WalletWithdrawActivity)
            vm.showWithdrawDialog(this@WalletWithdrawActivity,money)
        }

        // The observer is registered once, in initData. A false value leaves the screen open.
        vm.withdrawalSuccess.observe(this){
            if (it) {
                PopUtil.createTextDialog(this, "我知道了", "提现申请提交成功,请耐心等候")
                { which, dialog ->
                    finish()
                }.show()
            }
        }
    }
}
