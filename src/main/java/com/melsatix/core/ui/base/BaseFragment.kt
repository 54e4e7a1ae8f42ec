/*
 * Fragment base for data binding. It leaves lazyInit, onVisible and onInvisible as empty hooks, so
 * subclasses only override the ones they need.
 */
package com.melsatix.core.ui.base

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import solbevel.solution.base.BaseBindingSupportFragment

abstract class BaseFragment<T : ViewDataBinding> : BaseBindingSupportFragment<T>() {

    override fun initData(view: View, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
    }

    override fun lazyInit() {
    }

    override fun onVisible() {
    }

    override fun onInvisible() {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }

    /**
     * Returning false leaves the fragment's background to its layout.
     */
    override fun getAutoSetBackgroundColor() = false


}
