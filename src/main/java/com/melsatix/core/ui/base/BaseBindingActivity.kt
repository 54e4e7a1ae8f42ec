/*
 * Data-binding activity base. In onCreate it inflates the layout through DataBindingUtil, makes
 * the activity the binding's lifecycle owner, sets up the shared toolbar, and then calls the
 * subclass's initData(). The back arrow's visibility and its action can be changed through
 * showBack and onBackClick.
 */
package com.melsatix.core.ui.base

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatix.core.R
import com.melsatix.core.utilities.StatusBarUtil

import solbevel.solution.base.BaseBindingSupportActivity

abstract class BaseBindingActivity<T : ViewDataBinding> : BaseBindingSupportActivity<T>() {
    abstract fun title():String
    /**
     * Assigned only in setToolBar, so an override of setToolBar that skips this assignment leaves
     * it unset, and any later read throws.
     */
    protected lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, resources.getColor(R.color.c1a1a1a))
        // Must come first: binding, lifecycleOwner and setToolBar all need the inflated layout.
        setBinding()
        // Lets LiveData used in layout expressions update while this activity is active.
        binding.lifecycleOwner = this
        setToolBar()
        initData()
    }

    final override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    final override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    override fun getContentViewID(): Int  = getLayoutId()

    open fun setToolBar(){

        // The toolbar is found through the binding root, while the title view below is found
        // through the activity. Both must exist in the layout from getLayoutId.
        toolbar = binding.root.findViewById(R.id.commonToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolBarText).text = title()
        val showBack = showBack()

        supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
        if (showBack) {     //支持返回键功能
            toolbar.setNavigationOnClickListener {
                // The default closes the activity. Subclasses can override this to intercept the
                // press.
                onBackClick()
            }
        }
    }


    /**
     * 是否显示返回键
     */
    open fun showBack() = true


    open fun onBackClick(){
        finish()
    }

    abstract fun getLayoutId(): Int                             //设置布局


    abstract fun initData() //初始化控件和变量


    /**
     * DataBindingUtil.setContentView inflates the layout and sets it as the activity content in
     * one call.
     */
    protected open fun setBinding() {
        val v: ViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        setBinding(v as T)

    }


}
