package com.melsatix.common.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout

import com.melsatix.common.R

/**
 * Shows one of several status layouts, or caller content, in a single frame; the states are plain
 * integers handled by the state setter and hideView.
 */
class StatusView : FrameLayout {

    private var currentState = -1
    private var contentView: View? = null
    private var onStateChangeListener: OnStateChangeListener? = null

    private val progressBar by lazy {
        findViewById<View>(R.id.view_stub_loading)
    }
    private val locationError by lazy {
        // Each stub is inflated on first access only, so a layout that is never shown costs
        // nothing.
        findViewById<ViewStub>(R.id.view_stub_location_error).inflate()
    }
    private val error by lazy {
        findViewById<ViewStub>(R.id.view_stub_network_error).inflate().apply {
            setOnClickListener {
                // Clicking the error layout switches back to state 1, the loading indicator,
                // before telling the listener.
                setState(1)
                onStateChangeListener?.onErrorClick()
            }
        }
    }
    private val emptyView by lazy {
        findViewById<ViewStub>(R.id.view_stub_empty).inflate()
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        // The loading indicator is visible from the inflated layout, so the starting state is 1
        // and setting state 1 again does nothing.
        currentState = 1
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        currentState = 1
    }

    @SuppressLint("InflateParams")
    constructor(context: Context, contentView: View) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        currentState = 1
        setContent(contentView)
    }

    /**
     * Content goes in at index 0 and starts hidden unless a visibility is passed; it appears on
     * switching to state 6.
     */
    fun setContent(contentView: View, visibility: Int = View.GONE) {
        this.contentView = contentView
        this.contentView?.visibility = visibility
        super.addView(contentView, 0)
    }

    @SuppressLint("InflateParams")
    fun addSpecView(layoutId: Int) {
        // State 10 means a custom view sits at index 0; hideView(10) removes that child, so it
        // must stay at index 0 meanwhile.
        hideView(currentState)
        currentState = 10
        super.addView(LayoutInflater.from(context).inflate(layoutId, null, false), 0)
    }

    fun setOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener
    }

    fun getState(): Int = currentState

    fun setState(value: Int) {
            // Setting the current state again is ignored, so listeners hear only real changes.
            if (value == currentState) {
                return
            }
            // 9 only hides the loading indicator
            if (value == 9) {
                progressBar.visibility = View.GONE
                currentState = value
                return
            }
            // 8 shows the loading indicator over the current view
            if (value != 8) {
                hideView(currentState)
                this.onStateChangeListener?.onStateChange(value)
            }
            when (value) {
                1, 8 -> progressBar.visibility = View.VISIBLE
                2, 3 -> error.visibility = View.VISIBLE
                4 -> emptyView.visibility = View.VISIBLE
                6 -> {
                    // If the content is already visible, record the state and return early
                    // without calling onContentShow again.
                    if (contentView?.visibility != View.VISIBLE) {
                        contentView?.visibility = View.VISIBLE
                        this.onStateChangeListener?.onContentShow()
                    } else {
                        currentState = value
                        return
                    }
                }
                7 -> locationError.visibility = View.VISIBLE
            }
            currentState = value
        }

    private fun hideView(state: Int) {
        when (state) {
            1, 8 -> progressBar.visibility = View.GONE
            2, 3 -> error.visibility = View.GONE
            4 -> emptyView.visibility = View.GONE
            6 -> {
                contentView?.visibility = View.GONE
            }
            7 -> locationError.visibility = View.GONE
            10 -> {
                // This removes whatever child is first; adding another view at index 0 while in
                // state 10 would remove that one instead.
                removeViewAt(0)
            }
        }
    }

    interface OnStateChangeListener {
        fun onErrorClick()
        fun onContentShow()
        /**
         * The default body does nothing, so implementers may skip it.
         */
        fun onStateChange(state: Int) {}
    }
}
