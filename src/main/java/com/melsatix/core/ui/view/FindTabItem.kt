/*
 * A single tab cell that inflates its layout into itself and keeps handles to the icon, label and
 * indicator views. Each render call restyles them from the checked flag.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.melsatix.core.R

class FindTabItem : FrameLayout {
    private var iv: ImageView? = null
    private var tv: TextView? = null
    private var v: View? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        doInit()
    }

    private fun doInit(): View {
        // Inflated with this view as the root, so the lookups below search inside this frame.
        val v = View.inflate(context, R.layout.layout_find_tab, this)
        iv = v.findViewById(R.id.iv)
        tv = v.findViewById(R.id.tv)
        this.v = v.findViewById(R.id.v)
        return v
    }

    fun render(res: Int, name: String, index: Int, checked: Boolean, click: (Int) -> Unit) {
        iv?.setImageResource(res)
        tv?.let {
            it.text = name
            it.setTextColor(
                Color.parseColor(
                    if (checked) {
                        "#FF333333"
                    } else {
                        "#FF4D4D4D"
                    }
                )
            )
            // Kotlin's textSize setter takes scaled pixels, so a checked label is 15sp against
            // 14sp for the others.
            it.textSize = if (checked) 15F else 14F
        }

        // The v view is shown only for the checked tab.
        v?.visibility = if (checked) {
            View.VISIBLE
        } else View.GONE

        // Replaces any earlier listener, so rendering again does not stack click handlers.
        setOnClickListener {
            click(index)
        }
    }


}
