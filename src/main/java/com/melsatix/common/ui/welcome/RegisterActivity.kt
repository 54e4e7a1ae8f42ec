package com.melsatix.common.ui.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityRegisterBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.other.LimitActivity
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

/**
 * 手机号登录: 输入 11 位手机号后发送验证码
 */
class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {

    /**
     * Shared with the code, limit and registration screens.
     */
    private val registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    override fun initData() {
        // Fresh results for this sign-in, so a result left in the shared view model is not replayed.
        registerViewModel.codeResult = MutableLiveData()
        registerViewModel.registerRes = MutableLiveData()
        binding.registerViewModel = registerViewModel
        registerViewModel.codeResult.observe(this) {
            if (it.getSuccess()) {
                // 验证码已发出: 开始重发倒计时, 去输入验证码
                registerViewModel.startTimer()
                startActivity<VerificationCodeActivity>()
            } else if (it.data != null) {
                // 发送次数受限: 服务端给出恢复时间, 去限制页倒计时
                registerViewModel.limitTimer.value = it.data
                startActivity<LimitActivity>("phone" to registerViewModel.userPhone.value)
            }
        }
        // 验证码登录完成后关闭
        registerViewModel.registerRes.observe(this) { finish() }
    }

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun title(): String = ""
}
