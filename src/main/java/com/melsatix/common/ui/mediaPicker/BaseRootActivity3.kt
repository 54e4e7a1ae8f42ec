/*
 * Base activity that sets the content view from getContentViewID unless useBinding is on, and then
 * calls initData before initView in onPostCreate. Swipe-back support comes from an optional
 * delegate. Every ISwipeBackActivity method forwards to that delegate, and when swipeBack is false
 * each one does nothing or returns null or false.
 */
package com.melsatix.common.ui.mediaPicker

import android.os.Bundle

import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackActivity
import solbevel.solution.fragmentation_swipeback_kt.core.SwipeBackActivityDelegate

abstract class BaseRootActivity3 : BaseRootActivity2(), ISwipeBackActivity {

    open val swipeBack: Boolean = false

    open val useBinding: Boolean = false


    // Created only when swipe-back is enabled
    private val mSwipeBackDelegate by lazy {
        if (swipeBack) SwipeBackActivityDelegate(this) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mSwipeBackDelegate?.onCreate(savedInstanceState)

        // With useBinding on, the subclass must set its own view; getContentViewID is still
        // required but is not called here.
        if (!useBinding) {
            setContentView(getContentViewID())
        }
    }

    abstract fun getContentViewID(): Int

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mSwipeBackDelegate?.onPostCreate(savedInstanceState)

        // Both hooks run after every subclass's onCreate has finished, so views set there are
        // available.
        initData(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun getSwipeBackLayout(): SwipeBackLayout? {
        return mSwipeBackDelegate?.swipeBackLayout
    }

    override fun setSwipeBackEnable(enable: Boolean) {
        mSwipeBackDelegate?.setSwipeBackEnable(enable)
    }

    override fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) {
        mSwipeBackDelegate?.setEdgeLevel(edgeLevel)
    }

    override fun setEdgeLevel(widthPixel: Int) {
        mSwipeBackDelegate?.setEdgeLevel(widthPixel)
    }

    override fun swipeBackPriority(): Boolean {
        return mSwipeBackDelegate?.swipeBackPriority() ?: false
    }

    protected fun requireActivity(): BaseRootActivity3 = this

    protected fun requireContext(): BaseRootActivity3 = this

}
