/*
 * Draws a horizontal track with one or two draggable thumb icons, each with a label bitmap above
 * it showing its integer value. The values come from XML attributes in init. onSizeChanged turns
 * them into pixel positions through stepWidth, and calLabel places each label from its thumb's
 * position. On touch, ACTION_DOWN picks which thumb is grabbed, ACTION_MOVE maps the finger x to a
 * value and a thumb position and redraws, and ACTION_UP or ACTION_CANCEL lets go. In single mode
 * only the min thumb and its label are drawn or moved.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import com.melsatix.common.R
import kotlin.math.floor
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class RangeSeekBar @JvmOverloads constructor(context: Context,attrs:AttributeSet?=null,
                      defStyleAttr:Int=0) : View(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * Assigned in init from the attributes, or from the defaults there when attrs is null or an
     * attribute is missing.
     */
    private var min: Int by Delegates.notNull()
    private var currentMin: Int by Delegates.notNull()
    private var currentMax: Int by Delegates.notNull()
    private var max: Int by Delegates.notNull()
    private var step: Int by Delegates.notNull()
    private var selectIcon: Bitmap by Delegates.notNull()
    private var labelBg: Bitmap by Delegates.notNull()
    private val paint = Paint()
    private val textSize:Float
    private var stepWidth: Float by Delegates.notNull()
    private var currentMinLeft: Float by Delegates.notNull()
    private var currentMaxLeft: Float by Delegates.notNull()
    private var labelMinLeft: Float by Delegates.notNull()
    private var labelMaxLeft: Float by Delegates.notNull()
    private var canMove = false
    /**
     * 0 means no thumb is grabbed, so a move changes neither value.
     */
    private var touchType = 0 //1-min 2-max
    private val iconTop : Float
    /**
     * When true, the max thumb and its label are never drawn or dragged, and currentMax keeps the
     * value it got in init.
     */
    private var singleModel : Boolean = false

    init {
        textSize = context.sp(13).toFloat()
        iconTop = context.dip(21.5f).toFloat()
        context.obtainStyledAttributes(attrs,R.styleable.RangeSeekBar).let { array ->
            min = array.getInt(R.styleable.RangeSeekBar_rangeSeekBarMin,18)
            max = array.getInt(R.styleable.RangeSeekBar_rangeSeekBarMax,70)
            currentMin = array.getInt(R.styleable.RangeSeekBar_rangeSeekBarCurMin,20)
            currentMax = array.getInt(R.styleable.RangeSeekBar_rangeSeekBarCurMax,35)
            singleModel = array.getBoolean(R.styleable.RangeSeekBar_rangeSeekBarSingleModel,false)
            step = array.getInt(R.styleable.RangeSeekBar_rangeSeekBarStep,1)
            // If both the attribute and the platform drawable are null, selectIcon stays
            // unassigned and the first read of it throws IllegalStateException.
            val icon = array.getDrawable(R.styleable.RangeSeekBar_rangeSeekBarSelectIcon) ?: context.getDrawable(android.R.drawable.presence_online)
            if (icon != null){
                selectIcon = icon.toBitmap()
            }
            val label = array.getDrawable(R.styleable.RangeSeekBar_rangeSeekBarLabelBg) ?: context.getDrawable(R.drawable.button_bg_stroke_e0e0e0)
            if (label != null) {
                labelBg = label.toBitmap()
            }
            array.recycle()
        }

        paint.isAntiAlias = true
        paint.textSize = textSize
        setOnTouchListener(this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Pixels per value unit: a width of 520 with the default range 18..70 gives 10 px per
        // unit.
        stepWidth = w.toFloat() / (max - min)
        currentMinLeft = calIconCenter(currentMin)
        currentMaxLeft = calIconCenter(currentMax)
        calLabel()
    }

    private fun calLabel(){
        // Centers the label over the thumb, then keeps it within 0 and measuredWidth minus the
        // label width so it stays inside the view.
        labelMinLeft = currentMinLeft - ((labelBg.width - selectIcon.width) / 2f)
        if (labelMinLeft < 0 ) labelMinLeft = 0f
        if (labelMinLeft > measuredWidth - labelBg.width) labelMinLeft = measuredWidth.toFloat() - labelBg.width
        labelMaxLeft = currentMaxLeft - ((labelBg.width - selectIcon.width) / 2f)
        if (labelMaxLeft > measuredWidth - labelBg.width) labelMaxLeft = measuredWidth.toFloat() - labelBg.width
        if (labelMaxLeft < 0 ) labelMaxLeft = 0f
    }

    /**
     * Returns the thumb's left edge: 0 at min, flush right at max, and otherwise the value's
     * offset minus one icon width, floored at 0. With stepWidth 10, min 18 and a 40 px icon, value
     * 20 gives 20 - 40, which becomes 0, and value 35 gives 170 - 40 = 130.
     */
    private fun calIconCenter(current:Int):Float{
        if (current == min ) return 0f
        if (current == max )return measuredWidth.toFloat() - (selectIcon.width)
        val left = (current - min) * stepWidth - selectIcon.width
        return if (left < 0) 0f else left
    }

    /**
     * Taking the smaller value keeps the returned pair ordered even after the thumbs are dragged
     * past each other.
     */
    fun getMinValue():Int{
        return Math.min(currentMin,currentMax)
    }

    /**
     * Only stores the value: thumb positions come from it in onSizeChanged, and nothing here asks
     * for a redraw.
     */
    fun setMinValue(value:Int){
        currentMin = value
    }

    fun getMaxValue():Int{
        return Math.max(currentMin,currentMax)
    }

    fun setMaxValue(value: Int){
        currentMax = value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = Color.parseColor("#e6e6e6")
        val top = context.dip(27).toFloat()
        val bottom = context.dip(29).toFloat()
        canvas.drawRect(0f, top, width.toFloat()
            , bottom, paint)

        canvas.drawBitmap(selectIcon, currentMinLeft, iconTop, null)
        if (!singleModel) {
            canvas.drawBitmap(selectIcon, currentMaxLeft, iconTop, null)
        }
        canvas.drawBitmap(labelBg,labelMinLeft,0f,null)
        if (!singleModel) {
            canvas.drawBitmap(labelBg, labelMaxLeft, 0f, null)
        }

        paint.color = resources.getColor(R.color.colorAppText)
        val currentMinStr = currentMin.toString()
        val minLength = paint.measureText(currentMinStr)
        // The y passed is the text baseline, here equal to the text size.
        canvas.drawText(currentMinStr, labelMinLeft + (labelBg.width - minLength) / 2f, textSize, paint)

        if (!singleModel) {
            val maxLength = paint.measureText(currentMax.toString())
            canvas.drawText(currentMax.toString(), labelMaxLeft + (labelBg.width - maxLength) / 2f, textSize, paint)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN ->{
                // A drag can start only when the press falls inside either label's horizontal
                // span. The y coordinate is not checked.
                canMove = (event.x >= labelMinLeft && event.x < labelMinLeft + labelBg.width) ||
                        (event.x >= labelMaxLeft && event.x < labelMaxLeft + labelBg.width)
                // Max is chosen when the press is inside the max label and the bar is not in
                // single mode. Otherwise min is chosen if the press is inside the min label, and 0
                // if not, so where the labels overlap the max thumb wins.
                touchType = if ((event.x < labelMaxLeft || event.x >= labelMaxLeft + labelBg.width) || singleModel) {
                    if (event.x >= labelMinLeft && event.x < labelMinLeft + labelBg.width) {
                        1
                    } else {
                        0
                    }
                }else{
                    2
                }
                return true
            }

            MotionEvent.ACTION_MOVE ->{
                if (!canMove){
                    return false
                }
                // Maps finger x to a value: x 205 with stepWidth 10 and min 18 gives floor(20.5) +
                // 18 = 38, then it is clamped to the range from min to max.
                var nearestStep = floor(event.x / stepWidth).toInt()
                nearestStep += min
                if (nearestStep < min){
                    nearestStep = min
                }else if(nearestStep > max){
                    nearestStep = max
                }
                if (touchType == 1){
                    currentMin = nearestStep
                    // The thumb follows the finger, centered on it and kept inside the view,
                    // rather than snapping to the pixel position of its value.
                    currentMinLeft = calMoveLeft(event.x - (selectIcon.width) / 2)
                }
                if (touchType == 2 && !singleModel){
                    currentMax = nearestStep
                    currentMaxLeft = calMoveLeft(event.x - (selectIcon.width) / 2)
                }
                calLabel()
                invalidate()
                return true
            }

            // Clearing canMove makes later ACTION_MOVE events return false until a new press lands
            // on a label.
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL ->{
                canMove = false
                touchType = 0
                return true
            }

        }
        return true
    }

    /**
     * Clamps a thumb's left edge to the range from 0 to measuredWidth minus the icon width.
     */
    private fun calMoveLeft(left:Float):Float{
        if (left < 0){
            return 0f
        }
        return if (left > measuredWidth.toFloat() - (selectIcon.width)){
            measuredWidth.toFloat() - (selectIcon.width)
        }else{
            left
        }
    }
}
