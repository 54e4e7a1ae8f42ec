/*
 * Screen bound to a SetWechatViewModel that acts differently when opened as a registration step,
 * which the "is_register_progress" intent extra signals. In that mode, both a success emission and
 * back navigation open MainActivity with main_type 1 rather than just closing. A success emission
 * also clears the stored registration flag and sets finishAllRegisterActivity on the shared
 * RegisterViewModel, so other registration screens observing it close as well. Outside
 * registration, success only finishes this screen.
 */
package com.melsatix.common.ui.user

import android.content.Context

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.melsatix.common.R
import com.melsatix.common.databinding.ActivitySetWechatBinding
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.SetWechatViewModel
import com.melsatix.common.viewmodel.SetWechatViewModelFactory
import com.melsatix.common.viewmodel.ShareModeProvider

import org.jetbrains.anko.startActivity

class SetWechatActivity : BaseBindingActivity<ActivitySetWechatBinding>() {

    private val setWechatViewModel: SetWechatViewModel by viewModels { SetWechatViewModelFactory() }
    private val layoutId: Int = R.layout.activity_set_wechat
    /**
     * Taken from the ShareModeProvider store instead of this activity, so every registration
     * screen shares one instance and one finishAllRegisterActivity value.
     */
    private var registerViewModel: RegisterViewModel = ViewModelProvider(ShareModeProvider.getInstance()).get(RegisterViewModel::class.java)

    override fun initData() {
        binding.setWechat = setWechatViewModel
        // A missing extra yields false, which selects the ordinary non-registration behaviour.
        setWechatViewModel.isRegister = intent.getBooleanExtra("is_register_progress", false)
        if (setWechatViewModel.isRegister) {
            SupportUtil.mark(this, "reg08")
        }
        setWechatViewModel.success.observe(this, Observer {
            if (setWechatViewModel.isRegister) {
                startActivity<MainActivity>("main_type" to 1)
                // Writes false under "is_register_progress" in the "meet_you_sp" preferences,
                // clearing the stored registration-in-progress flag.
                getSharedPreferences("meet_you_sp", Context.MODE_PRIVATE).edit().putBoolean("is_register_progress", false).apply()
                registerViewModel.finishAllRegisterActivity.value = true
                finish()
            }
            finish()
        })
    }

    override fun onBackClick() {
       if(setWechatViewModel.isRegister){
           startActivity<MainActivity>("main_type" to 1)
           finish()
       }else{
           super.onBackClick()
       }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun title(): String {
        return "设置微信"
    }


    override fun onBackPressedSupport() {
        if(setWechatViewModel.isRegister){
            startActivity<MainActivity>("main_type" to 1)
            finish()
        }
        super.onBackPressedSupport()
    }

}
