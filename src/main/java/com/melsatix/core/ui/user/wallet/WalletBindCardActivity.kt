/*
 * Collects a withdrawal payee name, account and ID number, prefilled from CommonInfo.userInfo, and
 * saves them through WalletViewModel in two stages. Submit first saves the account with
 * vm.setUserAccount. The setAccountSuccess observer then either finishes the screen or clicks
 * submit again to move to the next stage. Once the account is saved and the ID is editable, submit
 * checks the name and ID locally, then asks the view model whether the ID is usable. A blank reply
 * starts face authentication.
 */
package com.melsatix.core.ui.user.wallet

import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import com.melsatix.core.R
import com.melsatix.core.baidu_face.BaiDuFaceUtil
import com.melsatix.core.baidu_face.util.IDCardUtil
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivityWalletBindCardBinding
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.setStopFastClickListener

class WalletBindCardActivity : BaseBindingActivity<ActivityWalletBindCardBinding>() {
    private val vm: WalletViewModel by viewModels { WalletViewModelFactory() }

    /**
     * Becomes true when a stored account is prefilled, or when the save result arrives. Submit
     * reads it to decide between saving the account and checking the name and ID.
     */
    private var accountSaveResult = false

    override fun getLayoutId() = R.layout.activity_wallet_bind_card
    override fun title() = "收款信息"
    override fun initData() {
        // True only when a non-blank withdrawal ID is stored. It disables the ID field, and the
        // name field too if a name is stored, which puts the screen on the account-only path.
        val isAuthPass = CommonInfo.userInfo?.withdrawalIDCard.isNullOrBlank().not()
        binding.etName.apply {
            if (!CommonInfo.userInfo?.withdrawalUser.isNullOrBlank()) {
                setText(CommonInfo.userInfo?.withdrawalUser)
                if (isAuthPass) {
                    isEnabled = false
                }
            }
            // Returning false keeps the keyboard's default handling after the name is passed to
            // the view model.
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    vm.setUserName(textView.text.toString())
                }
                false
            }

        }
        binding.etAccount.apply {
            if (!CommonInfo.userInfo?.withdrawalAccount.isNullOrBlank()) {
                setText(CommonInfo.userInfo?.withdrawalAccount)
                accountSaveResult = true
            }
            setOnEditorActionListener { textView, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    vm.setUserAccount(textView.text.toString())
                }
                false
            }

        }
        binding.etId.apply {
            if (isAuthPass) {
                isEnabled = false
                setText(CommonInfo.userInfo?.withdrawalIDCard)
                binding.tvSubmit.text = "修改支付宝"
            }
        }
        // When the account was already saved and the ID is locked, a save here means only the
        // account changed, so the screen closes. Otherwise the result is stored and submit runs
        // again. For a new user, a successful save sets this flag to true, so the second click
        // goes on to the ID checks.
        vm.setAccountSuccess.observe(this) {
            if (accountSaveResult && !binding.etId.isEnabled) {
                Toast.makeText(this, "修改支付宝账号成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                accountSaveResult = it
                binding.tvSubmit.performClick()
            }

        }
        // A blank reply means the ID may be used, so face authentication starts with the typed
        // name and ID. A non-blank reply is shown as the dialog message.
        vm.verifyCanUseThisIDNumberResult.observe(this) {
            it?.let {
                if (it.isBlank()) {
                    BaiDuFaceUtil.getInstance().doPeopleAuth(
                        this,
                        binding!!.etName.text.toString(),
                        binding!!.etId.text.toString()
                    )
                } else {
                    PopUtil.createTextDialog(this, "好的", it) { _, dialog -> dialog.dismiss() }.show()
                }
            }
        }
        binding.tvSubmit.setStopFastClickListener {
            val userAccount = binding.etAccount.text.toString()
            if (userAccount.isBlank()) {
                Toast.makeText(this, "支付宝输入有误，请重新输入", Toast.LENGTH_SHORT).show()
                return@setStopFastClickListener
            }
            // Name and ID are checked only after the account is saved and while the ID can still
            // be edited. Any other case saves the account first.
            if (accountSaveResult && binding.etId.isEnabled) {
                if (!IDCardUtil.checkName(binding.etName.text.toString())) {
                    Toast.makeText(this, "姓名有误，请重新输入", Toast.LENGTH_SHORT).show()
                    return@setStopFastClickListener
                }
                val id = binding.etId.text.toString()
                if (!IDCardUtil.checkIdCardNum(id)) {
                    Toast.makeText(this, "身份证号码有误，请重新输入", Toast.LENGTH_SHORT).show()
                    return@setStopFastClickListener
                }
                // 先校验身份证号是否可用，可用时再进行人脸认证
                vm.verifyCanUseThisIDNumber(id)
            } else {
                vm.setUserAccount(userAccount)
            }
        }


    }
}
