/*
 * Data-binding activity base whose onCreate colours the status bar, inflates getLayoutId() through
 * setBinding, makes the activity the binding's lifecycle owner, sets up the toolbar and then calls
 * initData(). The order matters because setToolBar reads binding.root, and initData may rely on
 * both. The parent's initView and initData(Bundle) are final here, so subclasses put their setup
 * in the no-argument initData.
 */
package com.melsatix.common.ui.base

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melsatix.common.R
import com.melsatix.common.utilities.StatusBarUtil
import solbevel.solution.base.BaseBindingSupportActivity

abstract class BaseBindingActivity<T : ViewDataBinding> : BaseBindingSupportActivity<T>() {

    open fun showBack(): Boolean {
        return true
    }

    override fun getContentViewID(): Int = getLayoutId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val color = resources.getColor(R.color.c1a1a1a)
        StatusBarUtil.setColor(this, color)
        setBinding()
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this)
        setToolBar()
        initData()
    }

    /**
     * Overrides must assign binding, because onCreate uses it right after this call.
     */
    protected open fun setBinding() {
        val binding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        this.binding = binding

    }

    abstract fun getLayoutId(): Int
    abstract fun title(): String
    /**
     * 此方法不用写
     */
    final override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    abstract fun initData()

    /**
     * 此方法不用写
     */
    final override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    protected lateinit var toolbar: Toolbar

    /**
     * Called by the toolbar's back arrow, so overriding it changes what happens on back without
     * touching setToolBar.
     */
    open fun onBackClick() {
        finish()
    }

    open fun setToolBar() {
        // The search runs under the binding root, and the layout must hold commonToolbar or this
        // assignment throws.
        toolbar = binding.root.findViewById(R.id.commonToolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val titleTextView: TextView = findViewById(R.id.toolBarText)
        titleTextView.text = title()
        val showBack = showBack()
        // 显示返回按钮
        supportActionBar?.setDisplayHomeAsUpEnabled(showBack) //显示toolbar上的返回按钮
        if (showBack) {
            toolbar.setNavigationOnClickListener {
                onBackClick()
            }
        }
    }


}
