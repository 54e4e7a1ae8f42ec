package solbevel.solution.fragmentation_swipeback_kt.core

import android.view.View
import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

interface ISwipeBackFragment {
    /** Wraps the fragment's view in its swipe-back layout; onCreateView returns the result. */
    fun attachToSwipeBack(view: View): View

    /**
     * Null until the fragment's onCreate has made it, so callers must allow for null.
     */
    fun getSwipeBackLayout(): SwipeBackLayout?

    fun setSwipeBackEnable(enable: Boolean)

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel)

    /**
     * Same setting as the EdgeLevel overload, given as a width in pixels instead.
     */
    fun setEdgeLevel(widthPixel: Int)

    /** @param offset how far the fragment underneath is shifted left, as a fraction of the width */
    fun setParallaxOffset(offset: Float)
}
