/*
 * Inflates layoutId as a data binding into the container without attaching it, sets the fragment
 * as lifecycle owner, and optionally wraps the root for swipe-back. lazyInit, onVisible and
 * onInvisible are empty defaults for subclasses.
 */
package com.melsatix.common.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseXmlBindingFragment<B: ViewDataBinding> : BaseXmlFragment() {

    lateinit var binding : B
        protected set
    /**
     * Lets callers check the binding without triggering an uninitialized-property exception.
     */
    val isBind : Boolean get() = this::binding.isInitialized


    override fun initData(view: View,savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
    }


    override fun lazyInit() {}           /* 只进行一次，初始化视图的活动在初始化时做 */
    override fun onVisible() {}          /* fragment页面的内容从不可见到可见时调用 */
    override fun onInvisible() {}         /* fragment页面的内容从可见到不可见时调用 */
    override val autoSetBackgroundColor = false

    /** 标准绑定数据到布局*/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,layoutId, container, false)
        // Uses the fragment itself rather than its view lifecycle.
        binding.lifecycleOwner = this
        return if(swipeBack) attachToSwipeBack(binding.root) else binding.root
    }



}
