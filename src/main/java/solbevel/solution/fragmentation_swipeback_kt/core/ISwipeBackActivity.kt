package solbevel.solution.fragmentation_swipeback_kt.core

import solbevel.solution.fragmentation_swipeback_kt.SwipeBackLayout

interface ISwipeBackActivity {
    fun getSwipeBackLayout(): SwipeBackLayout?

    fun setSwipeBackEnable(enable: Boolean)

    fun setEdgeLevel(edgeLevel: SwipeBackLayout.EdgeLevel)

    /**
     * Same setting as the EdgeLevel overload, given as a width in pixels instead.
     */
    fun setEdgeLevel(widthPixel: Int)

    /**
     * True while the activity itself is swiped back; false while it shows started fragments,
     * which are swiped back one by one instead.
     */
    fun swipeBackPriority(): Boolean
}
