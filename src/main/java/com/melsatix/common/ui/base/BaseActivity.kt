/*
 * Base activity whose onCreate colours the status bar and then, if autoSetContentByLayoutId is
 * true, inflates getLayoutId(), installs commonToolbar as the action bar, writes activityTitle()
 * into toolBarText, and adds a back arrow that finishes the activity when showBack is true. init()
 * runs last in either case.
 */
package com.melsatix.common.ui.base

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.melsatix.common.R
import com.melsatix.common.utilities.StatusBarUtil
import solbevel.solution.base.BaseSupportActivity

abstract class BaseActivity : BaseSupportActivity() {

    open val autoSetContentByLayoutId: Boolean = true

    open val showBack = true

    abstract fun activityTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val color = resources.getColor(R.color.c1a1a1a)
        StatusBarUtil.setColor(this, color)

        // Subclasses that set this to false must set their own content view, and the toolbar and
        // title are then left untouched.
        if (autoSetContentByLayoutId) {
            setContentView(getLayoutId())
            val toolbar: Toolbar? = findViewById(R.id.commonToolbar)
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            // The type is non-null, so a layout without toolBarText throws here.
            val titleTextView: TextView = findViewById(R.id.toolBarText)
            titleTextView.text = activityTitle()
            // 显示返回按钮
            supportActionBar?.setDisplayHomeAsUpEnabled(showBack) //显示toolbar上的返回按钮

            if (showBack) {
                // When showBack is true the layout must contain commonToolbar, or the !! throws.
                toolbar!!.setNavigationOnClickListener { finish() }
            }
        }

        init()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun init() {

    }

    override fun getContentViewID(): Int {
        return getLayoutId()
    }
}
