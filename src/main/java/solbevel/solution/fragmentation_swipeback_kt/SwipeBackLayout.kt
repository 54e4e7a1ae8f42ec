package solbevel.solution.fragmentation_swipeback_kt

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.fragment.app.FragmentActivity
import solbevel.solution.fragmentation_kt.SupportFragment
import solbevel.solution.fragmentation_swipeback_kt.core.ISwipeBackActivity

/**
 * Lets the user drag an activity's or a fragment's content to the right from the left edge; let
 * go past [CLOSE_FRACTION] of the width (or flung right) it closes: the fragment is popped, the
 * activity (or a fragment with nothing under it) finishes. While a fragment is dragged the one
 * under it shows, shifted by the parallax offset.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** How wide the touch edge is: the whole width, half of it, or a narrow strip. */
    enum class EdgeLevel { MAX, MIN, MED }

    /**
     * Created with this layout as parent, so the helper drags this layout's children.
     */
    private val dragHelper = ViewDragHelper.create(this, DragCallback())
    private var contentView: View? = null
    private var activity: FragmentActivity? = null
    private var fragment: SupportFragment? = null
    private var enable = true
    private var parallaxOffset = 0.33f
    /**
     * 20 dp in pixels; e.g. 55 px at density 2.75.
     */
    private val minEdgeSize = (MIN_EDGE_DP * resources.displayMetrics.density).toInt()
    private var edgeSize = minEdgeSize
    private var downX = 0f
    private var closed = false

    fun setEnableGesture(enable: Boolean) {
        this.enable = enable
    }

    fun setEdgeLevel(edgeLevel: EdgeLevel) {
        // Uses the screen width at the time of the call; edgeSize is not updated afterwards.
        val width = resources.displayMetrics.widthPixels
        edgeSize = when (edgeLevel) {
            EdgeLevel.MAX -> width
            EdgeLevel.MED -> width / 2
            EdgeLevel.MIN -> minEdgeSize
        }
    }

    fun setEdgeLevel(widthPixel: Int) {
        edgeSize = widthPixel
    }

    fun setParallaxOffset(offset: Float) {
        parallaxOffset = offset
    }

    /**
     * Moves the activity's content into this layout. The window itself must be transparent (the
     * delegate does that), so the content gets the theme's window background.
     */
    fun attachToActivity(activity: FragmentActivity) {
        this.activity = activity
        val decor = activity.window.decorView as ViewGroup
        val decorChild = decor.getChildAt(0)
        decorChild.setBackgroundResource(activity.windowBackgroundRes())
        // Removed from the decor before being added here, because a view can have only one parent.
        decor.removeView(decorChild)
        addView(decorChild)
        contentView = decorChild
        // This layout takes the content's place as a child of the decor.
        decor.addView(this)
    }

    fun attachToFragment(fragment: SupportFragment, view: View) {
        this.fragment = fragment
        // A layout reused for a new view drops the old one first.
        removeAllViews()
        addView(view)
        contentView = view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enable) return super.onInterceptTouchEvent(ev)
        // The down x is kept for tryCaptureView, which sees the view but not the touch.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enable) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downX = event.x
        dragHelper.processTouchEvent(event)
        // Always true, so the rest of the gesture keeps coming here.
        return true
    }

    override fun computeScroll() {
        // Steps the settle animation started in onViewReleased, once per frame, until it ends.
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this)
    }

    /** The view of the fragment under this one in the same container, if any. */
    private fun previousView(): View? {
        val fragment = fragment ?: return null
        val siblings = fragment.parentFragmentManager.fragments.filter { it.id == fragment.id }
        // Siblings in add order; the one before this fragment is the one under it. An index of 0,
        // or -1 when not found, gives null.
        return siblings.getOrNull(siblings.indexOf(fragment) - 1)?.view
    }

    private fun close() {
        // The view can reach full width more than once; only the first time pops or finishes.
        if (closed) return
        closed = true
        val fragment = fragment
        val previous = previousView()
        if (fragment != null && previous != null) {
            // Reset so the fragment under it shows unshifted after the pop.
            previous.translationX = 0f
            fragment.pop()
        } else {
            (activity ?: fragment?.activity)?.let {
                it.finish()
                // No exit animation, since the content has already slid away.
                it.overridePendingTransition(0, 0)
            }
        }
    }

    private inner class DragCallback : ViewDragHelper.Callback() {

        /**
         * Only the content is captured, only for a touch that began within edgeSize of the left,
         * and not when an ISwipeBackActivity returns false.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child === contentView && downX <= edgeSize &&
                    (activity as? ISwipeBackActivity)?.swipeBackPriority() != false

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            // Shows the fragment under this one before it moves, so it is revealed as this one
            // slides away.
            previousView()?.visibility = VISIBLE
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            // At left 0 the view under it is shifted by -width × parallaxOffset, at full width by
            // 0; e.g. width 1080, offset 0.33 and left 540 give about -178 px.
            previousView()?.translationX = -width * parallaxOffset * (1 - left.toFloat() / width)
            // Reaching full width, by drag or by settling, closes.
            if (left >= width) close()
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Any rightward fling closes, however short the drag; otherwise the view must be past
            // 40% of the width, e.g. left above 432 for width 1080.
            val open = xvel > 0 || releasedChild.left > width * CLOSE_FRACTION
            // Settles at full width, where onViewPositionChanged closes, or back at 0.
            dragHelper.settleCapturedViewAt(if (open) width else 0, 0)
            // Triggers computeScroll, which steps the settle.
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            // Back at rest without closing: the fragment under it is hidden again.
            if (state == ViewDragHelper.STATE_IDLE && contentView?.left == 0) {
                previousView()?.apply {
                    translationX = 0f
                    visibility = GONE
                }
            }
        }
    }

    private companion object {
        const val MIN_EDGE_DP = 20
        const val CLOSE_FRACTION = 0.4f
    }
}

/** The theme's window background, given to content that sits on a transparent window. */
internal fun Context.windowBackgroundRes(): Int {
    val a = theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
    return a.getResourceId(0, 0).also { a.recycle() }
}
