/*
 * Shows the current user's dynamic feed by adding a DynamicFragment to the content container when
 * the activity initialises.
 */
package com.melsatix.common.ui.user

import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.base.BaseActivity
import com.melsatix.common.ui.user.fragment.DynamicFragment

class DynamicActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic
    }

    override fun activityTitle(): String {
        return "我的动态"
    }

    override fun init() {
        supportFragmentManager.beginTransaction().apply {
            // If no user is cached, the fragment gets an empty id instead of null.
            val userId = CommonInfo.getUserInfo()?.userId ?: ""
            add(R.id.content, DynamicFragment.newInstance(userId, true))
        }.commit()
    }
}
