/*
 * Draws a horizontal scroll indicator from two stacked child views, a rounded track and a narrower
 * thumb, and slides the thumb with translationX to mirror the position of an attached
 * HorizontalScrollView or RecyclerView. Attaching a scroller registers a listener that, on each
 * scroll, computes offset divided by (range minus extent), moves the thumb that fraction across
 * the free track width and passes the same fraction to the optional progress listener. Color
 * setters rebuild both child views through init, while the size and corner setters only
 * invalidate, so new sizes apply at the next rebuild.
 */
package com.melsatix.common.ui.message.gift

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import solbevel.solution.dsl.drawable.Shape
import solbevel.solution.dsl.drawable.ShapeBuilder

/**
 * A scroll indicator: a rounded track with a shorter thumb that slides along it to follow a
 * HorizontalScrollView or a RecyclerView, and reports progress to a listener.
 */
class HorizontalScrollBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = "HorizontalScrollBar"

    private var mScrollBarLay: View? = null

    private var mScrollBar: View? = null

    private var bgColorStr = "#70FFFFFF"
    private var barColorStr = "#FFFFFFFF"

    /**
     * Lazy because they need the context; each getter below falls back to these when its stored
     * value is zero or negative.
     */
    private val defBarBgWidth by lazy { context.dip(130f) }
    private val defBarWidth by lazy { context.dip(25f) }
    private val defCornerPx by lazy { context.dip(6f).toFloat() }

    /**
     * A stored 0 reads back as the 130dp default, and the value is only used when init builds the
     * layout params.
     */
    var barBgWidth = 0
        set(value) {
            field = value
            postInvalidate()
        }
        get() = if (field <= 0) {
            defBarBgWidth
        } else {
            field
        }

    var barWidth = 0
        set(value) {
            field = value
            postInvalidate()
        }
        get() = if (field <= 0) {
            defBarWidth
        } else {
            field
        }

    private var autoDealVisible: Boolean = false
        set(auto) {
            field = auto
            postInvalidate()
        }

    /**
     * Corner radius in pixels for both shapes, with the same non-positive fallback to 6dp.
     */
    var cornerPxValue: Float = 0f
        set(value) {
            field = value
            postInvalidate()
        }
        get() = if (field <= 0) {
            defCornerPx
        } else {
            field
        }

    private var mScrollView: HorizontalScrollView? = null

    /**
     * Last scrollX captured by the scroll-changed listener, read by scrollScrollView.
     */
    private var scrollViewOffset: Int = 0

    private var mRecycleView: RecyclerView? = null

    private var mScrollBarProgressListener: ScrollBarProgressListener? = null

    /**
     * Runs after the property initializers declared above it, so the colors and defaults are
     * already set.
     */
    init {
        init(context)
    }

    private fun init(context: Context) {

        // Clears the old track and thumb so a rebuild from a color setter replaces them instead of
        // stacking new ones.
        removeAllViews()

        val lay = View(context).also {
            it.background = ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(bgColorStr)
            }.build()
            mScrollBarLay = it
        }
        // Height -1 is MATCH_PARENT; the track is added first so the thumb added next draws over
        // it, both starting at the left edge.
        addView(lay, LayoutParams(barBgWidth, -1))

        val bar = View(context).also {
            it.background = ShapeBuilder().apply {
                shape(Shape.RECTANGLE)
                corner(cornerPxValue, false)
                solid(barColorStr)
            }.build()
            mScrollBar = it
        }
        // The thumb's layout position never changes; only translationX moves it along the track.
        addView(bar, LayoutParams(barWidth, -1))
    }

    fun setBgColorStr(bgColorStr : String) {
        this.bgColorStr = bgColorStr
        init(context)
    }

    fun setBarColorStr(barColorStr : String) {
        this.barColorStr = barColorStr
        init(context)
    }

    fun scrollToLeft() {
        mScrollView?.let {
            it.scrollTo(0, it.scrollY)
            return
        }
    }

    fun scrollToRight() {
        mScrollView?.let {
            // Scrolling by the full child width overshoots, and HorizontalScrollView clamps it to
            // its maximum scroll.
            it.scrollTo(it.getChildAt(0)?.width ?: 0, it.scrollY)
            return
        }
    }

    fun reset() {
        mScrollView?.let {
            it.scrollTo(0, 0)
        }
        mRecycleView?.let {
            it.scrollToPosition(0)
        }
    }

    fun setScrollView(scrollView: HorizontalScrollView?) {
        mScrollView = scrollView
        mScrollView?.let {
            // This observer reports scroll changes anywhere in the view tree, and calling
            // setScrollView again adds another listener without removing the earlier one.
            it.viewTreeObserver.addOnScrollChangedListener {
                scrollViewOffset = it.scrollX
                scrollScrollView()
            }
        }
    }

    private fun scrollScrollView() {
        mScrollView?.let {

            // HorizontalScrollView holds a single child, so that child's measured width is the full
            // content width.
            var range = it.getChildAt(0).measuredWidth
            if (range <= 0) {
                range = 0
            }
            Log.i(TAG, "range " + range)

            val offset = scrollViewOffset
            Log.i(TAG, "offset " + offset)

            // Example: range 1000, extent 400, offset 300 gives 300 / 600 = 0.5; when content fits
            // (range at most extent) the proportion is 0, avoiding a divide by zero.
            val extent = it.measuredWidth
            Log.i(TAG, "extent " + extent)

            // Fraction of the scrollable distance already covered
            val proportion = if (range - extent > 0) (offset * 1.0 / (range - extent)).toFloat() else 0f
            Log.i(TAG, "proportion " + proportion)

            // Free travel of the thumb, e.g. a 260px track and 50px thumb give 210px, so 0.5
            // places it at 105px; both widths are 0 before layout, keeping the thumb at the left.
            val transMaxRange = mScrollBarLay!!.width - mScrollBar!!.width * 1f
            Log.i(TAG, "transMaxRange " + transMaxRange)

            mScrollBar!!.translationX = transMaxRange * proportion

            Log.i(TAG, "setTranslationX " + transMaxRange * proportion)

            mScrollBarProgressListener?.progress(proportion)

            // With autoDealVisible true the bar hides when the viewport is at least as wide as the
            // content, since there is nothing to scroll.
            if (autoDealVisible) {
                if (it.measuredWidth >= it.getChildAt(0)?.measuredWidth ?: 0) {
                    visibility = INVISIBLE
                } else {
                    visibility = VISIBLE
                }
            } else {
                visibility = VISIBLE
            }
        }
    }

    fun setRecycleView(recycleView: RecyclerView?) {
        mRecycleView = recycleView
        mRecycleView?.let {
            // Each call adds a new scroll listener to the RecyclerView.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Visibility is decided only when a drag starts, and only for a
                        // LinearLayoutManager, from the last fully visible item.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (mRecycleView!!.layoutManager is LinearLayoutManager) {
                                val lastCompletelyVisibleItemPosition =
                                    (mRecycleView!!.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                                Log.e(
                                    TAG,
                                    "lastCompletelyVisibleItemPosition is : $lastCompletelyVisibleItemPosition"
                                )
                                if (autoDealVisible) {
                                    // Stays visible while the last adapter item is not fully
                                    // shown; once it is, the bar hides.
                                    if (lastCompletelyVisibleItemPosition < mRecycleView!!.adapter!!.itemCount - 1) {
                                        Log.e(TAG, "mScrollBarLayout VISIBLE")
                                        visibility = VISIBLE
                                    } else {
                                        visibility = INVISIBLE
                                    }
                                } else {
                                    visibility = VISIBLE
                                }
                            }
                        }
                        // The idle state only logs and leaves visibility unchanged.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Log.e(TAG, "mScrollBarLayout INVISIBLE")
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    scrollRecycleView()
                }
            })
        }
    }

    private fun scrollRecycleView() {
        mRecycleView?.let {
            // RecyclerView's compute methods give range, offset and extent in the layout manager's
            // units, fed into the same proportion formula as scrollScrollView.
            var range = it.computeHorizontalScrollRange()
            if (range <= 0) {
                range = 0
            }
            Log.i(TAG, "range " + range)

            val offset = it.computeHorizontalScrollOffset()
            Log.i(TAG, "offset " + offset)

            val extent = it.computeHorizontalScrollExtent()
            Log.i(TAG, "extent " + extent)

            val proportion = if (range - extent > 0) (offset * 1.0 / (range - extent)).toFloat() else 0f
            Log.i(TAG, "proportion " + proportion)

            val transMaxRange = mScrollBarLay!!.width - mScrollBar!!.width * 1f
            Log.i(TAG, "transMaxRange " + transMaxRange)

            // Unlike scrollScrollView, no visibility handling happens here; that is done in
            // onScrollStateChanged.
            mScrollBar?.translationX = transMaxRange * proportion

            Log.i(TAG, "setTranslationX " + transMaxRange * proportion)

            mScrollBarProgressListener?.progress(proportion)
        }
    }

    fun setScrollProgressListener(lis: ScrollBarProgressListener) {
        mScrollBarProgressListener = lis
    }

    /**
     * Wraps the lambda in a ScrollBarProgressListener, replacing any listener set earlier.
     */
    fun setScrollProgressListener(lis: (progress: Float) -> Unit) {
        mScrollBarProgressListener = object : ScrollBarProgressListener {
            override fun progress(progress: Float) {
                lis.invoke(progress)
            }
        }
    }

    interface ScrollBarProgressListener {
        fun progress(progress: Float)
    }
}
