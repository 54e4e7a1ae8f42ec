/*
 * Hosts DynamicFragment as the activity's only content, built from the logged-in user's id with
 * its flag set to true.
 */
package com.melsatix.core.ui.user

import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.base.BaseActivity
import com.melsatix.core.ui.user.fragment.DynamicFragment

class DynamicActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_dynamic

    override fun activityTitle() = "我的动态"

    override fun init() {
        // With no logged-in user, an empty id is passed.
        val userId = CommonInfo.userInfo?.userId ?: ""
        supportFragmentManager.beginTransaction()
            .add(R.id.content, DynamicFragment.newInstance(userId, true))
            .commit()
    }
}
