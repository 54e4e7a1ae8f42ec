/*
 * Hosts the WeChat setting screen, binding SetWechatViewModel to the layout and closing when its
 * success LiveData fires. An intent flag marks whether the screen is a registration step. In that
 * case, success and back navigation open MainActivity with main_type 1. Success also clears the
 * stored registration flag and signals, through a RegisterViewModel from ShareModeProvider, that
 * the registration screens should finish.
 */
package com.melsatix.core.ui.user

import android.content.Context
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melsatix.core.R
import com.melsatix.core.ui.MainActivity
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.SetWechatViewModel
import com.melsatix.core.viewmodel.SetWechatViewModelFactory
import com.melsatix.core.viewmodel.ShareModeProvider
import com.melsatix.core.databinding.ActivitySetWechatBinding
import org.jetbrains.anko.startActivity

/**
 * 设置微信界面
 */
class SetWechatActivity : BaseBindingActivity<ActivitySetWechatBinding>() {

    private val setWechatViewModel: SetWechatViewModel by viewModels {
        SetWechatViewModelFactory()
    }

    /**
     * Obtained from the ShareModeProvider store rather than this activity, so
     * finishAllRegisterActivity is seen by other screens that use the same provider.
     */
    private var registerViewModel = ViewModelProvider(ShareModeProvider.getInstance()).get(
        RegisterViewModel::class.java
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_set_wechat
    }

    override fun title(): String {
        return "设置微信"
    }

    override fun initData() {
        binding.setWechat = setWechatViewModel
        // Defaults to false, so outside registration the screen only closes on success and back
        // behaves normally.
        setWechatViewModel.isRegister = intent.getBooleanExtra("is_register_progress", false)
        if (setWechatViewModel.isRegister) {
            SupportUtil.mark(this, "reg08")
        }
        setWechatViewModel.success.observe(this, Observer {
            if (setWechatViewModel.isRegister) {
                startActivity<MainActivity>("main_type" to 1)
                // Clearing the stored flag marks registration as complete in meet_you_sp before
                // the other registration screens are told to finish.
                getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE).edit().putBoolean(
                    "is_register_progress", false
                ).apply()
                registerViewModel.finishAllRegisterActivity.value = true
                finish()
            }
            finish()
        })
    }

    override fun onBackPressedSupport() {
        if (setWechatViewModel.isRegister) {
            startActivity<MainActivity>("main_type" to 1)
        }
        super.onBackPressedSupport()
    }

    /**
     * Outside registration mode, this defers to super; in registration mode it only opens
     * MainActivity.
     */
    override fun onBackClick() {
        if (setWechatViewModel.isRegister) {
            startActivity<MainActivity>("main_type" to 1)
        } else {
            super.onBackClick()
        }
    }
}
