package com.melsatix.common.ui.welcome

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityRecentlyPlanBinding
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.find.OutWorkSelectActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.user.SetWechatActivity
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.RegisterViewModel
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.startActivity

/**
 * 注册最后一步: 近期计划(出差 1 / 旅行 2), 发布行程后由选择日期页结束注册; 暂无计划直接结束
 */
class RecentlyPlanActivity : BaseBindingActivity<ActivityRecentlyPlanBinding>() {

    private val registerViewModel: RegisterViewModel =
        ViewModelProvider(ShareModeProvider.getInstance())[RegisterViewModel::class.java]

    override fun initData() {
        binding.registerViewModel = registerViewModel
        registerViewModel.finishAllRegisterActivity.observe(this) {
            if (it) finish()
        }
        binding.tvOutWorkPlan.setStopFastClickListener {
            registerViewModel.planSelect.value = 1
            startActivity<OutWorkSelectActivity>("isRegister" to true)
        }
        binding.tvTravelPlan.setStopFastClickListener {
            registerViewModel.planSelect.value = 2
            startActivity<TravelTargetActivity>("isRegister" to true)
        }
        binding.tvNoPlan.setStopFastClickListener {
            registerViewModel.finishAllRegisterActivity.value = true
            //根据性别跳转
            if (registerViewModel.sex.value != 2) {
                startActivity<MainActivity>("main_type" to 1)
            } else {
                startActivity<SetWechatActivity>("is_register_progress" to true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_recently_plan

    override fun title(): String = "近期计划"
}
