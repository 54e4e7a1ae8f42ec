/*
 * Collects a withdrawal Alipay account, real name and ID number, prefilled from the stored user
 * info. Submit first saves the account through the view model, and the save observer clicks submit
 * again after a success. For users without a stored ID, that second pass checks name and ID, asks
 * the backend whether the ID can be used, and starts face verification on a blank reply. When an
 * ID is stored, name and ID stay locked and submit only saves the account.
 */
package com.melsatix.common.ui.user.wallet

import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.baidu_face.BaiDuFaceUtil
import com.melsatix.common.baidu_face.util.IDCardUtil
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivityWalletBindCardBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.setStopFastClickListener

class WalletBindCardActivity : BaseBindingActivity<ActivityWalletBindCardBinding>() {
    private val vm: WalletViewModel by viewModels { WalletViewModelFactory() }
    /**
     * True when an account was prefilled or the last save reported success; submit goes past the
     * account step only while this is true.
     */
    private var accountSaveResult = false

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_bind_card
    }

    override fun title(): String {
        return "收款信息"
    }

    override fun initData() {
        //获取用户信息设置默认值
        val withdrawalIDCard = CommonInfo.userInfo?.withdrawalIDCard
        // A non-blank stored ID is treated as finished real-name verification: it locks the ID
        // field, and the name field too when a name is stored.
        val realNameSuccess = !withdrawalIDCard.isNullOrBlank()
        val etName = binding.etName
        val withdrawalUser = CommonInfo.userInfo?.withdrawalUser
        if (!withdrawalUser.isNullOrBlank()) {
            etName.setText(withdrawalUser)
            if (realNameSuccess) {
                etName.isEnabled = false
            }
        }
        etName.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                vm.setUserName(v.text.toString())
            }
            // Returning false leaves the IME action unconsumed, so default editor handling still
            // runs after the value is passed to the view model.
            return@setOnEditorActionListener false
        }
        val etAccount = binding.etAccount
        val withdrawalAccount = CommonInfo.userInfo?.withdrawalAccount
        if (!withdrawalAccount.isNullOrBlank()) {
            etAccount.setText(withdrawalAccount)
            accountSaveResult = true
        }
        etAccount.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                vm.setUserAccount(v.text.toString())
            }
            return@setOnEditorActionListener false
        }
        val etId = binding.etId
        if (realNameSuccess) {
            etId.isEnabled = false
            etId.setText(withdrawalIDCard)
            binding.tvSubmit.text = "修改支付宝"
        }
        //观察保存支付宝账号结果
        vm.setAccountSuccess.observe(this) {
            // The ID field is disabled only for users with a stored ID, so this finish path only
            // applies to them, whatever the current result is.
            if (accountSaveResult && !binding.etId.isEnabled) {
                //信息全部保存成功
                Toast.makeText(this, "修改支付宝账号成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                accountSaveResult = it
                // On success, re-runs submit: with an editable ID it continues to name and ID
                // validation, otherwise it saves the account again.
                if (it) {
                    binding.tvSubmit.performClick()
                }
            }
        }

        //人脸识别相关
        // 人脸识别后台web验证结果
        vm.verifyCanUseThisIDNumberResult.observe(this) {
            // Null is ignored; a blank string means the ID may be used; any other text is the
            // refusal reason shown in the dialog.
            if (it == null) return@observe
            if (it.isBlank()) {
                //验证通过，去调用人脸识别
                BaiDuFaceUtil.getInstance().doPeopleAuth(
                    this,
                    binding.etName.text.toString(),
                    binding.etId.text.toString()
                )
            } else {
                //不通过，修改身份证号码
                val textDialog = PopUtil.createTextDialog(this, "好的", it) { _, dialog ->
                    dialog.dismiss()
                }
                textDialog.show()
            }
        }



        binding.tvSubmit.setStopFastClickListener {
            //实名认证
            //读取支付宝
            val strAccount = binding.etAccount.text.toString()
            if (strAccount.isBlank()) {
                Toast.makeText(this, "支付宝输入有误，请重新输入", Toast.LENGTH_SHORT).show()
                return@setStopFastClickListener
            }
            //读取idCard
            if (!accountSaveResult || !binding.etId.isEnabled) {
                vm.setUserAccount(strAccount)
                return@setStopFastClickListener
            }
            val realNameStr = binding.etName.text.toString()
            if (!IDCardUtil.checkName(realNameStr)) {
                Toast.makeText(this, "姓名有误，请重新输入", Toast.LENGTH_SHORT).show()
                return@setStopFastClickListener
            }
            val strIDCard = binding.etId.text.toString()
            if (!IDCardUtil.checkIdCardNum(strIDCard)) {
                Toast.makeText(this, "身份证号码有误，请重新输入", Toast.LENGTH_SHORT).show()
                return@setStopFastClickListener
            }
            //验证该身份证号码能否进行注册
            vm.verifyCanUseThisIDNumber(strIDCard)
        }
    }
}
