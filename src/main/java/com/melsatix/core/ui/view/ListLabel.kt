/*
 * A horizontal list row that inflates list_item into itself and shows a label, an optional
 * sub-label and a right arrow. XML attributes set the label, the sub-label and whether the arrow
 * shows, and setSubText sets the sub-label from code.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.melsatix.core.R
import org.jetbrains.anko.dip

class ListLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val subLabelTextView: TextView

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(context.dip(20), 0, context.dip(20), 0)
        // With this as the root, the inflated views are attached as children, and the lookups
        // below search them.
        val item = View.inflate(context, R.layout.list_item, this)
        val labelTextView = item.findViewById<TextView>(com.melsatix.meetyou.R.id.tvLabel)
        subLabelTextView = item.findViewById(R.id.tvSubLabel)
        if(attrs != null) {
            // Attribute indexes read here: 0 is the label, 1 shows the arrow and 2 is the
            // sub-label.
            val a = context.obtainStyledAttributes(attrs, R.styleable.ListLabel)
            val label = a.getString(0)
            val subLabel = a.getString(2)
            // The arrow stays visible unless the attribute is explicitly false.
            val showRightArrow = a.getBoolean(1, true)
            if (!showRightArrow) {
                val ivNext = item.findViewById<View>(R.id.ivNext)
                ivNext.visibility = View.GONE
            }

            // Without the attribute, the sub-label keeps whatever visibility the layout gives it.
            subLabel?.let {
                subLabelTextView.visibility = View.VISIBLE
                subLabelTextView.text = subLabel
            }

            labelTextView.text = label
            a.recycle()
        }
    }

    /**
     * Makes the sub-label visible even when no attribute set it.
     */
    fun setSubText(text: String) {
        subLabelTextView.visibility = View.VISIBLE
        subLabelTextView.text = text
    }
}
