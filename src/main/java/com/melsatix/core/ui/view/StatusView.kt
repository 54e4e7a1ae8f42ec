/*
 * Switches a frame between loading, error, empty, location-error, caller content and a custom
 * layout by showing one child at a time, driven by the integer state property. Setting state hides
 * the outgoing state's view through hideView, tells the listener, then shows the new view. The
 * error, empty and location-error views come from ViewStubs that are inflated on first use. State
 * 8 is an overlay: the progress bar appears over the current view, and shownState lets the code
 * hide both when the state leaves 8.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import com.melsatix.core.R

/**
 * 多个页面状态切换的View
 * 状态值：
 * 1：loading界面
 * 2、3：error界面
 * 4：空界面
 * 6：内容界面
 * 7：定位error界面
 * 8：loading界面（切换前不隐藏当前界面）
 * 9：仅隐藏loading界面
 * 10：自定义界面
 */
class StatusView : FrameLayout {

    private val progressBar: View by lazy { findViewById<View>(R.id.view_stub_loading) }
    /**
     * The lazy holder keeps the inflated view, so each stub is looked up and inflated only once;
     * after inflating, the stub is no longer in the hierarchy.
     */
    private val error: View by lazy {
        (findViewById<ViewStub>(R.id.view_stub_network_error)).inflate().apply {
            // This goes through the state setter, so the error view is hidden and onStateChange(1)
            // fires before onErrorClick.
            setOnClickListener { state = 1; onStateChangeListener?.onErrorClick() }
        }
    }
    private val emptyView: View by lazy {
        (findViewById<ViewStub>(R.id.view_stub_empty)).inflate()
    }
    private val locationError: View by lazy {
        (findViewById<ViewStub>(R.id.view_stub_location_error)).inflate()
    }
    private var contentView: View? = null
    private var onStateChangeListener: OnStateChangeListener? = null

    private var currentState: Int = 1

    /**
     * The state whose view stays up under state 8; leaving state 8 hides it too.
     */
    private var shownState: Int = 1

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        // 设置默认背景色
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, contentView: View) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        setContent(contentView)
    }

    /**
     * Index 0 puts the content beneath the status views from view_status, because a FrameLayout
     * draws later children on top. By default it starts hidden and appears only under state 6.
     */
    fun setContent(contentView: View, visibility: Int = View.GONE) {
        this.contentView = contentView.also { it.visibility = visibility }
        super.addView(contentView, 0)
    }

    /**
     * If the state is already 10, hideView removes the previous custom view first. The new view
     * also goes to index 0, which hideView(10) later removes. No listener is told of the change.
     */
    fun addSpecView(layoutId: Int) {
        hideView(currentState) //切换状态之前先将其隐藏
        currentState = 10
        super.addView(LayoutInflater.from(context).inflate(layoutId, null, false), 0)
    }

    private fun hideView(state: Int) {
        when (state) {
            1 -> progressBar.visibility = View.GONE
            // Also hides the view left visible under the loading overlay.
            8 -> { progressBar.visibility = View.GONE; hideView(shownState) }
            2, 3 -> error.visibility = View.GONE
            6 -> contentView?.visibility = View.GONE
            4 -> emptyView.visibility = View.GONE
            7 -> locationError.visibility = View.GONE
            10 -> removeViewAt(0)
        }
    }

    var state: Int
        get() = currentState
        /**
         * 状态切换
         */
        set(state) {
            if (state == currentState) return
            // Under state 8, shownState keeps the state from before the overlay. For example,
            // going 4 → 8 → 6 leaves shownState at 4, so leaving 8 hides both the progress bar and
            // the empty view.
            if (currentState != 8) shownState = currentState
            // State 9 only hides the progress bar; nothing else is hidden and the listener is not
            // called.
            if (state == 9) {
                progressBar.visibility = View.GONE
                currentState = state
                return
            }
            // State 8 skips both hiding and the listener, so the current view stays visible under
            // the progress bar.
            if (state != 8) {
                hideView(currentState) //切换状态之前先将其隐藏
                onStateChangeListener?.onStateChange(state)
            }
            when (state) {
                1, 8 -> progressBar.visibility = View.VISIBLE
                2, 3 -> error.visibility = View.VISIBLE
                4 -> emptyView.visibility = View.VISIBLE
                6 -> {
                    // Records the new state and returns, so a content view already visible
                    // does not get onContentShow called again.
                    if (contentView?.visibility == View.VISIBLE) { currentState = state; return }
                    contentView?.visibility = View.VISIBLE
                    onStateChangeListener?.onContentShow()
                }
                7 -> locationError.visibility = View.VISIBLE
                else -> {
                }
            }
            currentState = state
        }

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener
    }

    interface OnStateChangeListener {
        /**
         * This has an empty default body, so implementers need to supply only the other two
         * methods.
         */
        fun onStateChange(state: Int) {}

        fun onErrorClick()

        fun onContentShow()
    }
}
