/*
 * Registration step where the user picks a sex. Tapping either image opens a confirmation dialog,
 * and confirming calls RegisterViewModel.onSexChange. The shared view model's sex LiveData drives
 * navigation: a non-zero value is copied to CommonInfo.userInfo and MatchDescActivity is started.
 * selectSex holds the tentative pick while the dialog is open. finishAllRegisterActivity, observed
 * without a lifecycle, lets another screen close this one.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.ActivitySexSelectBinding
import com.melsatix.core.ui.base.BaseBindingActivity
import com.melsatix.core.ui.welcome.MatchDescActivity
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.RegisterViewModel
import com.melsatix.core.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

/**
 * 输入性别
 */
class SexSelectActivity : BaseBindingActivity<ActivitySexSelectBinding>() {

    private var registerViewModel = ViewModelProvider(ShareModeProvider.getInstance()).get(
        RegisterViewModel::class.java
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_sex_select
    }

    override fun title(): String {
        return "性别"
    }

    override fun initData() {
        SupportUtil.mark(this, "reg_06")
        binding.registerViewModel = registerViewModel
        // observeForever ignores the lifecycle, so the matching removeObserver in onDestroy is
        // needed to stop the observer from keeping this activity alive.
        registerViewModel.finishAllRegisterActivity.observeForever(finishActivity)
        binding.ivGirl.setOnClickListener {
            // 女
            showSexSelect(2)
            SupportUtil.mark(this, "reg_female_01")
        }
        binding.ivMan.setOnClickListener {
            // 男
            showSexSelect(1)
            SupportUtil.mark(this, "reg_male_01")
        }
        registerViewModel.sex.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                // 0 is treated as no selection and skipped; null is not filtered and is written to
                // userInfo.
                if (t != null && t == 0) {
                    return
                }
                CommonInfo.userInfo?.sex = t
                startActivity<MatchDescActivity>()
                finish()
            }
        })
    }

    private val finishActivity = Observer<Boolean> {
        if (it) {
            finish()
        }
    }

    /**
     * Callers pass 1 for the man image and 2 for the girl image.
     */
    private fun showSexSelect(sex: Int) {
        registerViewModel.selectSex.value = sex
        val dialog = PopUtil.createNormalDialog(this, "性别选择后不可修改，请确认！") {
            registerViewModel.onSexChange(sex)
        }
        dialog.setOnDismissListener {
            // Runs on every dismiss, confirmed or cancelled, so an unconfirmed pick reverts to the
            // committed sex value.
            registerViewModel.selectSex.value = registerViewModel.sex.value
        }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        registerViewModel.finishAllRegisterActivity.removeObserver(finishActivity)
    }
}
