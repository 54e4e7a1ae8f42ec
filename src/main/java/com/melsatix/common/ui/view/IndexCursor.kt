/*
 * Draws a vertical column of index strings, centred in the view's height, and reports which string
 * a finger is over while it touches or drags. setCursorList and onSizeChanged both recompute
 * startTop, the y of the first row. onDraw uses startTop to place rows and onTouch uses it to map
 * a y back to a row. The value field holds the last reported string, so a drag fires the listener
 * only when the row changes, and lifting or cancelling the touch clears it.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.properties.Delegates

import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class IndexCursor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr),
    View.OnTouchListener {
    private val paint = Paint()
    private var cursorList: List<String>? = null
    private var space = 0
    private var textHeight: Int by Delegates.notNull()
    private var onCursorSelectListener: OnCursorSelectListener? = null
    private var value: String? = null
    private var startTop = 0

    init {
        space = context.dip(6)
        //抗锯齿
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#858585")
        paint.textSize = context.sp(12).toFloat()
        //获得字体高度
        val fontMetrics = paint.fontMetrics
        textHeight = (fontMetrics.descent - fontMetrics.ascent).toInt()
        setOnTouchListener(this)
    }

    fun setCursorList(cursorList: List<String>) {
        this.cursorList = cursorList
        calculateDistance()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (cursorList.isNullOrEmpty()) return
        calculateDistance()
    }

    /**
     * Example: with 3 entries, textHeight 16 and space 6 in a 100 px view, the block is 2*6 + 3*16
     * = 60 px, so startTop is (100 - 60) / 2 = 20. If this runs before layout, height is 0 and
     * startTop is negative until onSizeChanged recomputes it.
     */
    private fun calculateDistance() {
        val height = height
        //最开始的一个的top
        startTop = (height - ((cursorList!!.size - 1) * space + textHeight * cursorList!!.size)) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cursorList.isNullOrEmpty()) return
        cursorList!!.forEachIndexed { index, str ->
            //绘制文字
            canvas.drawText(
                str,
                0f,
                startTop + textHeight * (index + 1.toFloat()) + space * index.toFloat(),
                paint
            )
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (cursorList.isNullOrEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                value = null
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                //返回y坐标，从开始绘制文字的getTop()开始算
                val index = (event.y - startTop).toInt() / (textHeight + space)
                // Touches outside the rows are consumed without changing value or notifying the
                // listener.
                if (index >= cursorList!!.size || index < 0) return true
                val curValue = cursorList!![index]
                if (curValue != value) {
                    value = curValue
                    onCursorSelectListener?.cursorSelect(value!!)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                value = null
            }
        }
        return true
    }

    interface OnCursorSelectListener{
        fun cursorSelect(value: String)
    }

    fun setOnCursorSelectListener(onCursorSelectListener: OnCursorSelectListener) {
        this.onCursorSelectListener = onCursorSelectListener
    }
}
