package com.melsatix.common.ui.user

import android.os.Bundle
import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityOneInvBinding
import com.melsatix.common.ui.user.fragment.OneInvFragment
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.VMFactory
import solbevel.solution.base.BaseBindingSupportActivity

/**
 * 一对一邀约: tab 0 我的邀约 (sent), tab 1 邀约我的 (received); each tab is a [OneInvFragment] of
 * that type.
 */
class OneInvActivity : BaseBindingSupportActivity<ActivityOneInvBinding>() {

    private val oneInvViewModel: OneInvViewModel by viewModels { VMFactory() }

    override fun getContentViewID(): Int = R.layout.activity_one_inv

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        binding.oneInvViewModel = oneInvViewModel
        binding.ivReturn.setStopFastClickListener { finish() }
        // Every index change builds a new fragment and replaces the old one, so a tab's state is
        // not kept when switching back.
        oneInvViewModel.index.observe(this) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fgt_container_one_inv, OneInvFragment.newInstance(it))
                .commit()
        }
    }
}
