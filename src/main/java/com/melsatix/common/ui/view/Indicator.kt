/*
 * Draws a row of page dots inside a LinearLayout, with one filled dot at the current position and
 * outlined dots for the rest, all painted in activeColor. The dot count comes from setCount or the
 * XML attribute, and the row is centred horizontally using the width. For that reason setCount and
 * onSizeChanged both recompute drawLeft, the centre x of the first dot, and onDraw steps right
 * from it by diameter plus margin.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

import com.melsatix.common.R

import org.jetbrains.anko.dip

class Indicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var count = 0

    /**
     * This reads measuredWidth, which is 0 before the first measure pass, so a count set from XML
     * during init gets its position again in onSizeChanged.
     */
    fun setCount(count: Int) {
            this.count = count
            val allCircleMargin = measuredWidth - (count - 1) * circleMargin
            val circleTotalWidth = count * circleWidth
            // Example: width 100, count 3, dot 8, margin 13 gives (100 - 26 - 24) / 2 + 4 = 29,
            // the first centre.
            drawLeft = (allCircleMargin - circleTotalWidth) / 2f + circleWidth / 2f
            invalidate()
        }


    private val circleWidth = context.dip(8)
    private val circleMargin = context.dip(13)
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }

    }
    private var drawLeft = 0f
    private var drawTop = 0f

    private var activeColor: Int = 0
    private var current = 0

    fun setCurrent(value: Int) {
            if (value < 0) throw IllegalArgumentException("设置指示器位置不能小于0")
            current = value
            invalidate()
        }

    private var inactiveColor: Int = 0

    init {
        // A layout skips its own onDraw unless told otherwise; the circles are drawn there.
        setWillNotDraw(false)
        val array = attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.com_melsatix_core_ui_view_Indicator)
        }
        array?.run {
            activeColor = getColor(0, 0xffffffff.toInt())
            inactiveColor = getColor(2, Color.parseColor("#F3D8CD"))
            setCount(getInt(1, 0))
            recycle()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawTop = h / 2f
        val allCircleMargin = w - (count - 1) * circleMargin
        val circleTotalWidth = count * circleWidth
        drawLeft = (allCircleMargin - circleTotalWidth) / 2f + circleWidth / 2f
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single dot or none draws nothing.
        if (count <= 1) return
        paint.color = activeColor
        paint.strokeWidth = context.dip(2).toFloat()

        for (index in 0 until count) {
            if (index == current) {
                paint.style = Paint.Style.FILL
            } else {
                paint.style = Paint.Style.STROKE
            }
            canvas.drawCircle(
                drawLeft + index * (circleWidth + circleMargin),
                drawTop,
                circleWidth / 2f,
                paint
            )
        }
    }

}
