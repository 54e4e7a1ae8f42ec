package com.melsatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that keeps scrolling as a marquee (layout: singleLine, ellipsize="marquee")
 * without having to take focus.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attr, defStyleAttr) {

    init {
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
    }

    /**
     * The marquee only runs on a focused (or selected) view, so this view always reports focus.
     */
    override fun isFocused(): Boolean = true
}
