/*
 * Renders one tab from an icon, a label and an underline, which the constructor inflates once into
 * this frame and keeps in three nullable fields. render must come after that, and it restyles
 * every part from the checked flag. Calling it again with a new flag is how the selection moves
 * between tabs.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.melsatix.common.R

class FindTabItem: FrameLayout {

    private var iconView: ImageView? = null
    private var labelView: TextView? = null
    private var selectedLine: View? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        doInit()
    }

    private fun doInit(): View {
        val view = View.inflate(context, R.layout.layout_find_tab, this)

        iconView = view.findViewById(R.id.iv)
        labelView = view.findViewById(R.id.tv)
        selectedLine = view.findViewById(R.id.v)
        return view
    }

    /**
     * Each call replaces the earlier click listener, so a tap reports the index passed in the
     * latest call.
     */
    fun render(res: Int, name: String, index: Int, checked: Boolean, click: (Int) -> Unit) {
        this.iconView?.setImageResource(res)
        this.labelView?.run {
            text = name
            setTextColor(Color.parseColor(
                if (checked) "#FF333333" else "#FF4D4D4D"
            ))
            textSize = if (checked) 15f else 14f
        }
        this.selectedLine?.visibility = if (checked) View.VISIBLE else View.GONE
        setOnClickListener {
            click(index)
        }
    }
}
