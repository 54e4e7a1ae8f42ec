/*
 * Builds a horizontal row from an inflated layout holding a label, an optional sub-label and a
 * next arrow, filled from XML attributes when they are present. The sub-label is made visible only
 * when the attribute or setSubText supplies text. The arrow stays as inflated unless the boolean
 * attribute turns it off.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.melsatix.common.R

import org.jetbrains.anko.dip

class ListLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val subLabelTextView: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = context.dip(20)
        setPadding(padding, 0, context.dip(20), 0)
        val view = inflate(context, R.layout.list_item, this)
        val labelTextView = view.findViewById<TextView>(com.melsatix.meetyou.R.id.tvLabel)
        subLabelTextView = view.findViewById<TextView>(R.id.tvSubLabel)
        attrs?.run {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.ListLabel)
            val label = typedArray.getString(0)
            val subLabel = typedArray.getString(2)
            // This defaults to true, so the arrow is hidden only when the attribute is explicitly
            // false.
            val showNextIcon = typedArray.getBoolean(1, true)
            if (!showNextIcon) {
                view.findViewById<View>(R.id.ivNext).visibility = View.GONE
            }
            subLabel?.run {
                subLabelTextView.visibility = View.VISIBLE
                subLabelTextView.text = subLabel
            }
            labelTextView.text = label
            typedArray.recycle()
        }
    }

    /**
     * This makes the sub-label visible even when no attribute set it, so text can be supplied
     * after inflation.
     */
    fun setSubText(text: String) {
        subLabelTextView.visibility = VISIBLE
        subLabelTextView.text = text
    }
}
