/*
 * Hosts any BaseSupportFragment in a bare activity: start parks the fragment in a static field and
 * launches the activity, and initView loads it as the root fragment of fgt_container and then
 * clears the field.
 */
package com.melsatix.common

import android.content.Context
import android.os.Bundle
import com.melsatix.common.databinding.ActivityContainerBinding
import org.jetbrains.anko.startActivity
import solbevel.solution.base.BaseBindingSupportActivity
import solbevel.solution.base.BaseSupportFragment

class AtyContainer : BaseBindingSupportActivity<ActivityContainerBinding>() {
    override fun getContentViewID(): Int {
        return R.layout.activity_container
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        if (savedInstanceState == null) showFgt?.let {
            loadRootFragment(R.id.fgt_container, it)
        }
        // Cleared even when nothing was loaded, so the static field does not keep the fragment;
        // calling start twice before initView runs leaves only the second fragment.
        showFgt = null

    }

    companion object {
        private var showFgt: BaseSupportFragment? = null

        fun start(context: Context, fgt: BaseSupportFragment) {
            showFgt = fgt
            context.startActivity<AtyContainer>()
        }

    }
}
