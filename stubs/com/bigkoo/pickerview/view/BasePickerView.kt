// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView 4.1.9, not served): a dialog
// at the bottom of the screen with a cancel/title/submit bar over a row of number pickers.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.bigkoo.pickerview.builder.BasePickerBuilder

abstract class BasePickerView(builder: BasePickerBuilder<*>) {
    private val context = builder.context
    /**
     * Always a Dialog here, even when isDialog(true) was never called; the library without that
     * flag adds the picker to the activity's decor view instead.
     */
    private val dialog = Dialog(context)
    private val wheels = LinearLayout(context)

    /** The picker's box inside the dialog's FrameLayout content. */
    val dialogContainerLayout: ViewGroup = LinearLayout(context)

    init {
        val density = context.resources.displayMetrics.density
        val pad = (15 * density).toInt()
        val titleBar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            builder.titleBgColor?.let { setBackgroundColor(it) }
        }
        fun barText(text: String, color: Int?) = TextView(context).apply {
            this.text = text
            color?.let { setTextColor(it) }
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
        }
        titleBar.addView(barText(builder.cancelText, builder.cancelColor).apply {
            setOnClickListener { dialog.dismiss() }
        })
        titleBar.addView(barText(builder.titleText, builder.titleColor), LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        titleBar.addView(barText(builder.submitText, builder.submitColor).apply {
            setOnClickListener {
                onSubmit()
                dialog.dismiss()
            }
        })
        (dialogContainerLayout as LinearLayout).apply {
            orientation = LinearLayout.VERTICAL
            builder.bgColor?.let { setBackgroundColor(it) }
            addView(titleBar, MATCH_PARENT, WRAP_CONTENT)
            addView(wheels, MATCH_PARENT, WRAP_CONTENT)
        }
        val root = FrameLayout(context)
        root.addView(dialogContainerLayout, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.BOTTOM))
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    fun show() = dialog.show()

    /** Adds one column of choices. */
    protected fun addWheel(): NumberPicker = NumberPicker(context).apply {
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        wheels.addView(this, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
    }

    /** Called when submit is pressed, before the dialog closes. */
    protected abstract fun onSubmit()
}
