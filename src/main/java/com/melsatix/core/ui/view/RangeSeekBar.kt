/*
 * Draws a horizontal track with one or two thumb bitmaps, each under a label bitmap showing its
 * integer value, and lets the user drag them between min and max. init reads the range and the
 * starting values from attributes. onSizeChanged turns those values into pixel offsets through
 * stepWidth, and calLabel places each label from its thumb's offset. onTouch picks a thumb on
 * ACTION_DOWN, then on each ACTION_MOVE maps x back to a value, moves the thumb and label, and
 * redraws. In single mode only the min thumb and label are drawn and moved.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.floor
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

/**
 * The view registers itself as its own touch listener in init, so all gesture handling lives in
 * onTouch.
 */
class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {


    /**
     * If the two bounds are equal, stepWidth becomes infinite, or NaN at zero width, rather than
     * throwing.
     */
    private var min by Delegates.notNull<Int>() // 最小值
    private var max by Delegates.notNull<Int>() // 最大值

    /**
     * Drags set each value on its own, so currentMin can end up above currentMax; getMinValue and
     * getMaxValue order the pair for callers.
     */
    private var currentMin by Delegates.notNull<Int>() // 当前左边最小值
    private var currentMax by Delegates.notNull<Int>() // 当前右边最大值

    private var step by Delegates.notNull<Int>() //步长

    private var selectIcon by Delegates.notNull<Bitmap>() // 选择线的图标
    private var labelBg by Delegates.notNull<Bitmap>() // 数字信息背景

    private val paint = Paint()

    private val textSize = context.sp(13).toFloat() // 标签文字尺寸

    /**
     * Read by onDraw and onTouch, so it must be set by onSizeChanged first; reading an unset
     * notNull delegate throws IllegalStateException.
     */
    private var stepWidth by Delegates.notNull<Float>() // 步长所占宽度

    /**
     * Left edge x of each thumb bitmap in pixels. onSizeChanged and onTouch set it, and calLabel
     * and onDraw read it.
     */
    private var currentMinLeft by Delegates.notNull<Float>() // 当前左边最小值位置位于左边的距离
    private var currentMaxLeft by Delegates.notNull<Float>() // 当前右边最大值位置位于左边的距离

    private var labelMinLeft by Delegates.notNull<Float>() //数字信息最小那个label背景距离左边距离
    private var labelMaxLeft by Delegates.notNull<Float>() //数字信息单前最大那个label背景距离左边距离

    private val iconTop = context.dip(21.5f).toFloat() //选择icon的top

    private var singleModel = false // 单拖动 true 双拖动 false

    init {
        context.obtainStyledAttributes(attrs, com.melsatix.core.R.styleable.RangeSeekBar).let { ta ->
            // Fields read here are non-null delegates. Null attrs read back the defaults, and a
            // missing icon or label drawable falls back to the ones the layouts use.

            min = ta.getInt(com.melsatix.core.R.styleable.RangeSeekBar_minValue, 18)
            max = ta.getInt(com.melsatix.core.R.styleable.RangeSeekBar_maxValue, 70)

            // Starting values are neither clamped to min..max nor ordered.
            currentMin = ta.getInt(com.melsatix.core.R.styleable.RangeSeekBar_currentMin, 20)
            currentMax = ta.getInt(com.melsatix.core.R.styleable.RangeSeekBar_currentMax, 35)

            singleModel = ta.getBoolean(com.melsatix.core.R.styleable.RangeSeekBar_single, false)

            step = ta.getInt(com.melsatix.core.R.styleable.RangeSeekBar_step, 1)

            (ta.getDrawable(com.melsatix.core.R.styleable.RangeSeekBar_selectICon) ?: context.getDrawable(android.R.drawable.presence_online))?.let { selectIcon = it.toBitmap() }
            (ta.getDrawable(com.melsatix.core.R.styleable.RangeSeekBar_labelBg) ?: context.getDrawable(com.melsatix.core.R.drawable.button_bg_stroke_e0e0e0))?.let { labelBg = it.toBitmap() }

            // The TypedArray must not be read after recycle.
            ta.recycle()
        }

        paint.isAntiAlias = true
        paint.textSize = textSize

        this.setOnTouchListener(this)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Example: a width of 520 over the range 18..70 gives 520 / 52 = 10 px per unit.
        stepWidth = w.toFloat() / (max - min)

        // Offsets need measuredWidth and stepWidth, so they are computed here after layout rather
        // than in init.
        currentMinLeft = calIconCenter(currentMin)
        currentMaxLeft = calIconCenter(currentMax)

        this.calLabel()
    }

    /**
     * Centres each label over its thumb by shifting it left by half the width difference, then
     * clamps it inside the view. Example: a 60 px label, a 20 px icon and a thumb at 5 give 5 - 20
     * = -15, which is clamped to 0.
     */
    private fun calLabel() {
        labelMinLeft = currentMinLeft - (labelBg.width - selectIcon.width) / 2f
        if (labelMinLeft < 0)
            labelMinLeft = 0f
        if (labelMinLeft > measuredWidth - labelBg.width) {
            labelMinLeft = measuredWidth.toFloat() - labelBg.width
        }

        labelMaxLeft = currentMaxLeft - (labelBg.width - selectIcon.width) / 2f
        if (labelMaxLeft > measuredWidth - labelBg.width) {
            labelMaxLeft = measuredWidth.toFloat() - labelBg.width
        }
        if (labelMaxLeft < 0)
            labelMaxLeft = 0f

    }

    /**
     * 根据目标值计算出选择icon应该在的位置
     * 该位置为icon左边相对于整个view左边距的距离
     */
    private fun calIconCenter(current: Int): Float {
        // Ends pin to 0 or to width minus icon width. Values in between use their offset times
        // stepWidth minus a whole icon width, floored at 0. Example: 30 in 18..70 at 10 px/unit
        // with a 20 px icon gives 12 * 10 - 20 = 100.
        when {
            current == min -> return 0f
            current == max -> return measuredWidth - selectIcon.width.toFloat()
            else -> {
                var center = (current - min) * stepWidth - selectIcon.width
                if (center < 0)
                    center = 0f
                return center
            }
        }
    }


    fun getMinValue(): Int {
        return Math.min(currentMin, currentMax)
    }

    /**
     * Stores the value only, and setMaxValue works the same way. The new number shows on the next
     * draw, but thumb and label positions stay until onSizeChanged recomputes them.
     */
    fun setMinValue(min: Int) {
        this.currentMin = min
    }

    fun getMaxValue(): Int {
        return Math.max(currentMin, currentMax)
    }

    fun setMaxValue(max: Int) {
        this.currentMax = max
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //绘制背景线
        paint.color = Color.parseColor("#e6e6e6")
        // The track is a band 2dp tall, from 27dp to 29dp, across the full width.
        canvas.drawRect(0f, context.dip(27).toFloat(), width.toFloat(), context.dip(29).toFloat(), paint)

        //绘制选择icon
        canvas.drawBitmap(selectIcon, currentMinLeft, iconTop, null)
        if (!singleModel) {
            canvas.drawBitmap(selectIcon, currentMaxLeft, iconTop, null)
        }
        //绘制数字信息label bg
        canvas.drawBitmap(labelBg, labelMinLeft, 0f, null)

        if (!singleModel) {
            canvas.drawBitmap(labelBg, labelMaxLeft, 0f, null)
        }

        //绘制当前值
        paint.color = resources.getColor(com.melsatix.core.R.color.colorAppText)
        // The baseline sits textSize below the top, so the digits fall inside a label bitmap drawn
        // at y = 0. The x value centres the measured text within that label.
        val textWidth = paint.measureText(currentMin.toString())
        canvas.drawText(
            currentMin.toString(), labelMinLeft + (labelBg.width - textWidth) / 2f, textSize, paint
        )
        if (!singleModel) {
            val textWidth = paint.measureText(currentMax.toString())
            canvas.drawText(
                currentMax.toString(), labelMaxLeft + (labelBg.width - textWidth) / 2f, textSize, paint
            )
        }
    }

    /**
     * ACTION_DOWN sets this drag state and UP or CANCEL clears it. touchType 1 moves the min
     * thumb, 2 the max thumb, and 0 neither.
     */
    private var canMove = false
    private var touchType = 0


    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val actionMask = event.actionMasked
        when (actionMask) {
            MotionEvent.ACTION_MOVE -> {
                if (!canMove) return false
                // Example: x = 125 at 10 px/unit in 18..70 gives 18 + 12 = 30. Negative x floors
                // below min, and the next step clamps it.
                var selectValue: Int = min + floor(event.x / stepWidth).toInt()
                when {
                    selectValue < min -> selectValue = min
                    selectValue > max -> selectValue = max
                }

                if (touchType == 1) {
                    currentMin = selectValue
                    // The thumb follows the finger, centred under it and clamped to the view,
                    // instead of snapping to the spot calIconCenter gives for the value.
                    currentMinLeft = calMoveLeft(event.x - selectIcon.width / 2)
                }

                if (touchType == 2 && !singleModel) {
                    currentMax = selectValue
                    currentMaxLeft = calMoveLeft(event.x - selectIcon.width / 2)
                }

                this.calLabel()
                invalidate()
            }

            MotionEvent.ACTION_DOWN -> {
                val tempX = event.x
                // The hit test checks only each label's horizontal span, so a touch at any height
                // in that column grabs the thumb.
                val moveToMinThumb = tempX >= labelMinLeft && tempX < (labelMinLeft + labelBg.width)
                val moveToMaxThumb = tempX >= labelMaxLeft && tempX < (labelMaxLeft + labelBg.width)

                canMove = moveToMaxThumb || moveToMinThumb
                // When both spans contain x, the max thumb wins, except in single mode, where only
                // the min thumb can be chosen.
                touchType = if (moveToMaxThumb && !singleModel) 2 else if (moveToMinThumb) 1 else 0
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                canMove = false
                touchType = 0
            }
        }
        // Every other event, including DOWN, returns true, so this view keeps receiving the rest
        // of the gesture.
        return true
    }

    /**
     * Clamps a thumb's left edge to the range 0..measuredWidth minus the icon width.
     */
    private fun calMoveLeft(left: Float): Float {
        return when {
            left < 0 -> 0f
            left > measuredWidth - selectIcon.width -> measuredWidth.toFloat() - selectIcon.width.toFloat()
            else -> left
        }
    }

}
