/*
 * Base activity that colors the status bar and, by default, sets the content from getLayoutId and
 * wires a shared toolbar. The toolbar's title is taken from activityTitle, and a back arrow
 * finishes the activity. The init hook runs at the end of onCreate.
 */
package com.melsatix.core.ui.base

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.melsatix.core.R
import com.melsatix.core.utilities.StatusBarUtil

import solbevel.solution.base.BaseSupportActivity

abstract class BaseActivity : BaseSupportActivity() {

    open val showBack = true                                     //是否显示返回键
    abstract fun getLayoutId(): Int                             //设置布局
    open val autoSetContentByLayoutId = true                    //是否由getLayoutId决定设置contentView

    override fun getContentViewID(): Int = getLayoutId()

    abstract fun activityTitle():String
    open fun init() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, resources.getColor(R.color.c1a1a1a))
        // When this is false, neither the content view nor the toolbar is set here, so a subclass
        // must do both itself, for example in init.
        if (autoSetContentByLayoutId) {
            setContentView(getLayoutId())
            // The layout must contain views with the ids commonToolbar and toolBarText, or the
            // lines below fail.
            val toolbar = findViewById<Toolbar>(R.id.commonToolbar)
            setSupportActionBar(toolbar)
            // The action bar's own title is hidden so that only the toolBarText view shows the
            // title.
            supportActionBar?.setDisplayShowTitleEnabled(false)
            findViewById<TextView>(R.id.toolBarText).text=activityTitle()
            supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
            if (showBack) {     //支持返回键功能
                toolbar.setNavigationOnClickListener {
                    finish()
                }
            }
        }

        // Runs after the optional toolbar setup, so subclasses can rely on the views being in
        // place.
        init()
    }


}
