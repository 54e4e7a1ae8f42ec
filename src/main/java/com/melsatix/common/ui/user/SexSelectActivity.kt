/*
 * Registration step where the user picks a sex by tapping one of two images: ivGirl sends 2 and
 * ivMan sends 1. A tap sets selectSex and opens a confirmation dialog, and only confirming calls
 * onSexChange. Dismissing the dialog resets selectSex to the current sex value, so the selection
 * shown follows the committed choice. Once sex holds a value the observer accepts, it is copied
 * into CommonInfo.userInfo and MatchDescActivity opens. The screen also closes whenever the shared
 * finishAllRegisterActivity becomes true.
 */
package com.melsatix.common.ui.user

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.ActivitySexSelectBinding
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.welcome.MatchDescActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider

import org.jetbrains.anko.startActivity

class SexSelectActivity : BaseBindingActivity<ActivitySexSelectBinding>() {

    /**
     * Shared through ShareModeProvider, so a finishAllRegisterActivity change made on another
     * registration screen reaches this one.
     */
    private var registerViewModel: RegisterViewModel = ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    // One observer instance, so that onDestroy removes the same one that was registered
    private val finishActivity = Observer<Boolean> {
        if (it) {
            finish()
        }
    }
    private val layoutId: Int = R.layout.activity_sex_select


    override fun initData() {
        SupportUtil.mark(this, "reg_06")
        binding.registerViewModel = registerViewModel
        registerViewModel.finishAllRegisterActivity.observeForever(finishActivity)
        binding.ivGirl.setOnClickListener { showSexSelect(2);  SupportUtil.mark(this, "reg_female_01")}
        binding.ivMan.setOnClickListener { showSexSelect(1);  SupportUtil.mark(this, "reg_male_01")}

        registerViewModel.sex.observe(this, Observer {
            // Only 0 is skipped, so null, 1 or 2 each lead on to MatchDescActivity.
            if (it == null || it != 0) {
                CommonInfo.userInfo?.sex = it
                startActivity<MatchDescActivity>()
                finish()
            }
        })

    }

    private fun showSexSelect(sex: Int) {
        registerViewModel.selectSex.value = sex
        val dialog = PopUtil.createNormalDialog(this, "性别选择后不可修改，请确认！") {
            registerViewModel.onSexChange(sex)
        }
        dialog.setOnDismissListener { registerViewModel.selectSex.value = (registerViewModel.sex.value) }
        dialog.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        registerViewModel.finishAllRegisterActivity.removeObserver(finishActivity)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun title(): String {
        return "性别"
    }

}
