/*
 * Passes a fragment to a container activity through a static slot. Callers store the fragment with
 * start and then launch the activity themselves. initView loads that fragment as the root of
 * fgt_container.
 */
package com.melsatix.core

import android.os.Bundle

import com.melsatix.core.databinding.ActivityContainerBinding

import solbevel.solution.base.BaseBindingSupportActivity
import solbevel.solution.base.BaseSupportFragment

class AtyContainer : BaseBindingSupportActivity<ActivityContainerBinding>() {
    companion object {
        private var showFgt: BaseSupportFragment? = null
        fun start(fgt: BaseSupportFragment) {
            showFgt = fgt
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        showFgt?.run {
            loadRootFragment(
                R.id.fgt_container,
                this
            )
        }
        // Clearing the slot stops the companion from holding the fragment after it is loaded.
        showFgt = null
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_container
    }

}
