/*
 * Fragment base that wires an optional swipe-back delegate into the fragment lifecycle. onCreate
 * passes defaultBackgroundColor to the support delegate and starts the swipe-back delegate.
 * onCreateView inflates layoutId and wraps it for swipe back. onViewCreated lets the delegate
 * finish setup before initData and then initView run. The swipe-back setters and getters forward
 * to the delegate, and do nothing or return null when swipeBack is false.
 */
package solbevel.solution.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import solbevel.solution.fragmentation_kt.SupportFragment
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackFragment
import solbevel.solution.fragmentation_swipeback_kt.core.SwipeBackFragmentDelegate

abstract class BaseSupportFragment : SupportFragment(),
    ISwipeBackFragment {

    open val defaultBackgroundColor: Int = 0

    /**
     * With swipe back on, gives the view defaultBackgroundColor (or the window background) when it
     * has no background of its own.
     */
    open val autoSetBackgroundColor: Boolean = true

    override fun attachToSwipeBack(view: View): View {
        // Without a delegate the view is returned unchanged, so callers such as the binding
        // subclass can call this regardless of swipeBack.
        return mSwipeBackDelegate?.attachToSwipeBack(view) ?: view
    }

    override fun getSwipeBackLayout(): SwipeBackLayout? {
        return mSwipeBackDelegate?.swipeBackLayout
    }

    open val swipeBack: Boolean = false

    open val useBinding: Boolean = false

    override fun setSwipeBackEnable(enable: Boolean) {
        mSwipeBackDelegate?.setSwipeBackEnable(enable)
    }

    override fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel) {
        mSwipeBackDelegate?.setEdgeLevel(edgeLevel)
    }

    override fun setEdgeLevel(widthPixel: Int) {
        mSwipeBackDelegate?.setEdgeLevel(widthPixel)
    }

    /**
     * @param offset Parallax scrolling value
     */
    override fun setParallaxOffset(offset: Float) {
        mSwipeBackDelegate?.setParallaxOffset(offset)
    }

    // Only created when swipe back is enabled
    private val mSwipeBackDelegate: SwipeBackFragmentDelegate? by lazy {
        if (swipeBack) SwipeBackFragmentDelegate(this) else null
    }

    abstract val layoutId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied once per onCreate, so later changes to defaultBackgroundColor are not picked up.
        supportDelegate.defaultBackgroundColor = defaultBackgroundColor
        mSwipeBackDelegate?.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        return if (swipeBack) {
            mSwipeBackDelegate?.attachToSwipeBack(view)
        } else view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegate setup finishes before the hooks below, so initData and initView see the view
        // already wrapped for swipe back.
        mSwipeBackDelegate?.onViewCreated(view, savedInstanceState, autoSetBackgroundColor)

        initData(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    open fun initData(view: View, savedInstanceState: Bundle?) {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}
}
