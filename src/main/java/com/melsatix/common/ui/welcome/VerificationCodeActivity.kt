package com.melsatix.common.ui.welcome

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityVerificationCodeBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider

/**
 * 输入 4 位短信验证码登录, 60 秒后可重发
 */
class VerificationCodeActivity : BaseBindingActivity<ActivityVerificationCodeBinding>() {

    private val registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    override fun initData() {
        binding.registerViewModel = registerViewModel
        registerViewModel.registerRes.observe(this) {
            //登录分发
            SupportUtil.dispatchLogin(it, this, registerViewModel, registerViewModel.userPhone.value)
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_verification_code

    override fun title(): String = ""
}
