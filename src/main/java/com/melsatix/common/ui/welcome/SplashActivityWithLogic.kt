package com.melsatix.common.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.bean.Config
import com.melsatix.common.bean.Info
import com.melsatix.common.bean.RegisterV2
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivitySplashWithLogicBinding
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 启动页: 已登录的用户直接按登录分发; 未登录时勾选协议后用手机号和验证码登录
 */
class SplashActivityWithLogic : AppCompatActivity() {

    private lateinit var binding: ActivitySplashWithLogicBinding

    private var agreed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val user = CommonInfo.userInfo
        if (user != null && user.appKey.isNotEmpty()) {
            // 本地保存的用户即登录结果; 注册开关沿用共享 RegisterViewModel 中的值
            val registerViewModel = ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]
            val res = RegisterV2(
                Info(user.appKey, user.appSercet, user.sex, null, null, null, null, null),
                Config(
                    if (registerViewModel.getOpenStatus()) 1 else 0,
                    if (registerViewModel.getOpenSource()) 1 else 0,
                    1, 0, 0
                ),
                0
            )
            SupportUtil.dispatchLogin(res, this, registerViewModel, user.phone)
            finish()
            return
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash_with_logic)
        binding.lifecycleOwner = this
        binding.llAgreement.setOnClickListener {
            agreed = !agreed
            binding.ivAgreement.setImageResource(
                if (agreed) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
            )
        }
        binding.btnEnter.setStopFastClickListener {
            if (!agreed) {
                toast("请先阅读并同意《用户协议》和《隐私政策》")
                return@setStopFastClickListener
            }
            startActivity<RegisterActivity>()
            finish()
        }
    }
}
