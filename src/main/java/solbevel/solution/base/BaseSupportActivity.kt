/*
 * Activity base that can add swipe-back behaviour through a delegate, and fixes the setup order.
 * After the superclass onCreate, the delegate is created and the layout is set, unless DataBinding
 * handles it. In onPostCreate the delegate finishes first, then initData and then initView run.
 * Every swipe-back call forwards to the delegate, and does nothing or returns null or false when
 * swipeBack is false.
 */
package solbevel.solution.base

import android.os.Bundle
import solbevel.solution.fragmentation_kt.SupportActivity
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackActivity
import solbevel.solution.fragmentation_swipeback_kt.core.SwipeBackActivityDelegate

abstract class BaseSupportActivity : SupportActivity(),
    ISwipeBackActivity {

    open val swipeBack: Boolean = false

    /**
     * 是否使用DataBinding设置布局
     */
    open val useBinding: Boolean = false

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

    // Only created when swipe back is enabled
    private val mSwipeBackDelegate: SwipeBackActivityDelegate? by lazy {
        if (swipeBack) SwipeBackActivityDelegate(this) else null
    }


    abstract fun getContentViewID(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSwipeBackDelegate?.onCreate(savedInstanceState)
        if (!useBinding) setContentView(getContentViewID())
    }

    override fun swipeBackPriority(): Boolean {
        return mSwipeBackDelegate?.swipeBackPriority() ?: false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mSwipeBackDelegate?.onPostCreate(savedInstanceState)

        // Runs after onCreate has set the content view, so both hooks can look up views.
        initData(savedInstanceState)
        initView(savedInstanceState)
    }

    open fun initData(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}

}
