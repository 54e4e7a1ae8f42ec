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
import com.melsatix.common.annotation.UiStatus

/**
 * Shows one of several status layouts, or caller content, in a single frame; the states are plain
 * integers handled by the state setter and hideView.
 */
class StatusView : FrameLayout {

    private var currentState = -1
    // The state whose view stays up under LOADING_WITH_OTHER; leaving LOADING_WITH_OTHER hides it.
    private var shownState = -1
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
                // Clicking the error layout switches back to LOADING, the loading indicator,
                // before telling the listener.
                setState(UiStatus.LOADING)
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
        // The loading indicator is visible from the inflated layout, so the starting state is
        // LOADING and setting LOADING again does nothing.
        currentState = UiStatus.LOADING
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        currentState = UiStatus.LOADING
    }

    @SuppressLint("InflateParams")
    constructor(context: Context, contentView: View) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_status, this)
        setBackgroundColor(Color.WHITE)
        currentState = UiStatus.LOADING
        setContent(contentView)
    }

    /**
     * Content goes in at index 0 and starts hidden unless a visibility is passed; it appears on
     * switching to CONTENT.
     */
    fun setContent(contentView: View, visibility: Int = View.GONE) {
        this.contentView = contentView
        this.contentView?.visibility = visibility
        super.addView(contentView, 0)
    }

    @SuppressLint("InflateParams")
    fun addSpecView(layoutId: Int) {
        // SPECIAL_VIEW means a custom view sits at index 0; hideView(SPECIAL_VIEW) removes that
        // child, so it must stay at index 0 meanwhile.
        hideView(currentState)
        currentState = UiStatus.SPECIAL_VIEW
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
            if (currentState != UiStatus.LOADING_WITH_OTHER) shownState = currentState
            // HIDE_LOADING only hides the loading indicator
            if (value == UiStatus.HIDE_LOADING) {
                progressBar.visibility = View.GONE
                currentState = value
                return
            }
            // LOADING_WITH_OTHER shows the loading indicator over the current view
            if (value != UiStatus.LOADING_WITH_OTHER) {
                hideView(currentState)
                this.onStateChangeListener?.onStateChange(value)
            }
            when (value) {
                UiStatus.LOADING, UiStatus.LOADING_WITH_OTHER -> progressBar.visibility = View.VISIBLE
                UiStatus.NETWORK_ERROR, UiStatus.LOAD_ERROR -> error.visibility = View.VISIBLE
                UiStatus.EMPTY -> emptyView.visibility = View.VISIBLE
                UiStatus.CONTENT -> {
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
                UiStatus.LOCATION_ERROR -> locationError.visibility = View.VISIBLE
            }
            currentState = value
        }

    private fun hideView(state: Int) {
        when (state) {
            UiStatus.LOADING -> progressBar.visibility = View.GONE
            UiStatus.LOADING_WITH_OTHER -> {
                progressBar.visibility = View.GONE
                hideView(shownState)
            }
            UiStatus.NETWORK_ERROR, UiStatus.LOAD_ERROR -> error.visibility = View.GONE
            UiStatus.EMPTY -> emptyView.visibility = View.GONE
            UiStatus.CONTENT -> {
                contentView?.visibility = View.GONE
            }
            UiStatus.LOCATION_ERROR -> locationError.visibility = View.GONE
            UiStatus.SPECIAL_VIEW -> {
                // This removes whatever child is first; adding another view at index 0 while in
                // SPECIAL_VIEW would remove that one instead.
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
