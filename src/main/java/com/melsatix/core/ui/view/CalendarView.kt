/*
 * Draws one month as a title followed by a seven-column grid of day numbers, and turns a short tap
 * on an enabled day into a selection callback. setTime must run first. It fills the not-null
 * fields, the first-column offset and the row count, then stores the month calendar and requests
 * layout. Until that calendar is set, onMeasure and onDraw do nothing custom. onSizeChanged
 * supplies the column width that drawing and hit-testing both use, and both share a row pitch of
 * dip(30) plus the day text height. The companion's showSelectPosition is shared by every
 * instance, so only the calendar whose tag matches draws its selection circle.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.melsatix.core.utilities.TimeUtil
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class CalendarView : View, View.OnTouchListener {
    private var currentCalendar: Calendar? = null
    /**
     * Diameter of the selection circle, 70% of a column width, set in onSizeChanged.
     */
    private var selectWidth = 0f
    /**
     * Day whose digits are replaced by 今天; it is startCalendar's own day of month when that falls
     * in the current month, otherwise -1.
     */
    private var currentDay = -1
    /**
     * Zero-based column (0 = Sunday) of day 1. The value 7 (Saturday) is drawn in column 0.
     * Reading any of these delegated fields before setTime throws.
     */
    private var dayWeek by Delegates.notNull<Int>()
    private var month by Delegates.notNull<Int>()
    private var dayCount by Delegates.notNull<Int>()
    private var year by Delegates.notNull<Int>()
    /**
     * Identifies this calendar when compared with the shared showSelectPosition.
     */
    private var selectTag = -1
    private var lineCount by Delegates.notNull<Int>()
    private var space by Delegates.notNull<Float>()

    private val paint = Paint()
    private val dayPaint = Paint()
    private val selectPaint = Paint()
    var label: String = ""
    /**
     * Days up to and including limitMinCount, and days from limitMaxCount on, are greyed and
     * cannot be selected; -1 turns each bound off.
     */
    private var limitMinCount = -1
    private var limitMaxCount = -1

    private val unActiveColor = Color.parseColor("#C7C7C7")
    private val freeDayColor = Color.parseColor("#F51C1A")
    private var selectDay = -1

    /**
     * Text heights (descent minus ascent), fixed in the constructor and used for measuring,
     * drawing and hit-testing.
     */
    private var labelHeight = 0
    private var dayHeight = 0

    //点击事件从down 到 up必须在300ms内，才算选中
    private var startClick: Long = 0
    private var clicked = false

    companion object {
        //只显示单条日历的选中标记
        var showSelectPosition = 0
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.isAntiAlias = true
        paint.textSize = context.sp(19).toFloat()
        paint.color = Color.BLACK

        dayPaint.isAntiAlias = true
        dayPaint.typeface = Typeface.DEFAULT_BOLD
        dayPaint.textSize = context.sp(15).toFloat()

        labelHeight = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()
        dayHeight = (dayPaint.fontMetrics.descent - dayPaint.fontMetrics.ascent).toInt()

        selectPaint.isAntiAlias = true

        setOnTouchListener(this)
    }

    fun setTime(
        startCalendar: Calendar,
        minCalendar: Calendar,
        maxCalendar: Calendar,
        selectTag: Int,
        selectDayNumber: Int,
    ) {

        this.selectTag = selectTag
        this.currentDay = (if (sameMonth(Calendar.getInstance(), startCalendar)) {
            startCalendar.get(Calendar.DAY_OF_MONTH)
        } else {
            -1
        })

        // Keep the passed selection only if this calendar currently owns the shared selection.
        this.selectDay = if (selectTag == showSelectPosition) {
            selectDayNumber
        } else -1

        this.year = startCalendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so +1 gives the month number shown in the label.
        this.month = startCalendar.get(Calendar.MONTH) + 1
        this.dayCount = startCalendar.getActualMaximum(Calendar.DATE)
        label = "$year年$month月"

        // getHowDay gives a bound only when min or max lies in the same month as startCalendar;
        // otherwise it returns -1.
        limitMinCount = getHowDay(startCalendar, minCalendar)
        limitMaxCount = getHowDay(startCalendar, maxCalendar)
        // A max date in an earlier month makes the bound 0, so every day (i >= 0) is disabled.
        if (limitMaxCount == -1 && maxCalendar.time.before(startCalendar.time)) {
            limitMaxCount = 0
        }

        val firstDayCal = Calendar.getInstance()
        firstDayCal.time = startCalendar.time
        // Day 0 rolls back to the last day of the previous month. Its weekday number (1 = Sunday)
        // equals the zero-based column of this month's day 1. Example: if that day is a Tuesday
        // (3), day 1 is a Wednesday in column 3.
        firstDayCal.set(Calendar.DAY_OF_MONTH, 0)

        dayWeek = firstDayCal.get(Calendar.DAY_OF_WEEK)

        // Rows = ceil((leading blanks + days) / 7). Example: dayWeek 3 and 31 days gives ceil(34 /
        // 7) = 5. A Saturday value means no leading blanks.
        if (dayWeek != Calendar.SATURDAY) {
            lineCount = ceil((dayWeek + dayCount) / 7f).toInt()
        } else {
            lineCount = ceil((0 + dayCount) / 7f).toInt()
        }

        // Set last, because onMeasure, onDraw and onTouch treat a non-null currentCalendar as the
        // sign that the delegated fields are ready.
        currentCalendar = startCalendar

        requestLayout()
    }

    /**
     * 是否是同一个月份
     */
    private fun sameMonth(srcCalendar: Calendar, targetCalendar: Calendar): Boolean {
        val year1 = srcCalendar.get(Calendar.YEAR)
        val year2 = targetCalendar.get(Calendar.YEAR)
        val month1 = srcCalendar.get(Calendar.MONTH)
        val month2 = targetCalendar.get(Calendar.MONTH)
        return (year1 == year2) and (month1 == month2)
    }

    private fun getHowDay(srcCalendar: Calendar, targetCalendar: Calendar): Int {
        return if (sameMonth(srcCalendar, targetCalendar)) {
            targetCalendar.get(Calendar.DAY_OF_MONTH)
        } else {
            -1
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        space = width / 7f
        selectWidth = space * 0.7f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (currentCalendar != null) {
            val width: Int = MeasureSpec.getSize(widthMeasureSpec)
            // Matches onDraw: dip(30) above the title, then the title, then one row pitch per
            // week, plus another dip(30) below the last row.
            val height = context.dip(60) + labelHeight + (context.dip(30) + dayHeight) * lineCount
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        currentCalendar ?: return

        // The title baseline sits dip(30)+labelHeight from the top, and each week row's baseline
        // is one pitch lower.
        var y = (context.dip(30) + labelHeight).toFloat()
        canvas.drawText(
            label, context.dip(25).toFloat(), y, paint
        )

        var dayPosition = dayWeek
        y += (context.dip(30) + dayHeight).toFloat()

        for (i in 1..dayCount) {
            val day = if (i == currentDay) {
                "今天"
            } else {
                i.toString()
            }
            val txtWidth = dayPaint.measureText(day)
            // x is the column index times the column width, centred within the column; a position
            // of 7 is placed in column 0.
            val x = if (dayPosition == Calendar.SATURDAY) {
                (space - txtWidth) / 2
            } else {
                dayPosition * space + (space - txtWidth) / 2
            }

            // Disabled days win over the selected colour. The weekend columns 0 and 6 (and 7,
            // which stands for column 0) use freeDayColor.
            dayPaint.color = when {
                i <= limitMinCount -> {
                    unActiveColor
                }
                i >= limitMaxCount && limitMaxCount != -1 -> {
                    unActiveColor
                }
                else -> {
                    if (i == selectDay) {
                        Color.parseColor("#cda877")
                    } else {
                        if (dayPosition == 0 || dayPosition in 6..7) {
                            freeDayColor
                        } else {
                            Color.BLACK
                        }
                    }
                }
            }


            // The circle is centred on the text's vertical middle; (top + bottom) / 2 of the font
            // metrics is that middle's offset from the baseline.
            if (i == selectDay && selectTag == showSelectPosition) {
                val offset = dayPaint.fontMetrics.run {
                    (top + bottom) / 2
                }
                var cx = x + txtWidth / 2f
                var cy = y - abs(offset)
                selectPaint.shader =
                    LinearGradient(
                        cx, cy - selectWidth / 2, cx, cy + selectWidth / 2,
                        Color.parseColor("#000000"),
                        Color.parseColor("#000000"),
                        Shader.TileMode.CLAMP
                    )
                canvas.drawCircle(cx, cy, selectWidth / 2, selectPaint)
            }

            canvas.drawText(day, x, y, dayPaint)

            // Calendar.FRIDAY is 6, the last column, so the following day starts a new row.
            if (dayPosition == Calendar.FRIDAY) {
                y += (context.dip(30) + dayHeight).toFloat()
            }
            // Wraps the column index; a starting value of 7 becomes 1 after being drawn in column
            // 0.
            dayPosition = (dayPosition + 1) % 7

        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (currentCalendar == null) return false
        when (event.actionMasked) {
            // Returning true for DOWN (at the end of onTouch) keeps the following MOVE and UP
            // events coming to this listener.
            MotionEvent.ACTION_DOWN -> {
                startClick = System.currentTimeMillis()
                clicked = true
            }
            MotionEvent.ACTION_UP -> {
                if (clicked) {
                    val endClick = System.currentTimeMillis()
                    if (endClick - startClick <= 300) {
                        clicked = false
                        val x = event.x
                        // Subtract the title area plus dip(15), half the row gap, so that y counts
                        // from the top of the first row's band.
                        val y = event.y - (context.dip(30) + labelHeight) - context.dip(15)
                        if (y < 0) return false
                        // Row index is ceil(y / pitch) - 1, so any y in (0, pitch] falls in row 0.
                        val lineNum = ceil((y / (context.dip(30) + dayHeight)).toDouble()).toInt() - 1
                        // Day = 1-based column (via ceil) + 7 per row - leading blanks. Example:
                        // dayWeek 3 and a tap in the fourth column of row 0 gives 4 + 0 - 3 = 1.
                        val day = ceil((x / space)).toInt() + (lineNum * 7) - (if (dayWeek == Calendar.SATURDAY) 0 else dayWeek)
                        // Blank cells map to numbers outside 1..dayCount and are ignored here, as
                        // are disabled days.
                        if (day > dayCount || day < 1 || day <= limitMinCount || ((day >= limitMaxCount) && (limitMaxCount != -1))) {
                            return false
                        }
                        selectDay = day

                        val selectCal = Calendar.getInstance()
                        selectCal.time = currentCalendar!!.time
                        selectCal.set(Calendar.DAY_OF_MONTH, selectDay)
                        // Claims the shared selection, so other calendars stop drawing their
                        // circle on their next draw.
                        showSelectPosition = selectTag
                        onTimeSelectListener?.onSelect(TimeUtil.dateToString(selectCal.time), selectDay)
                        invalidate()
                        return true
                    }
                }
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                clicked = false
            }
        }
        return true
    }

    /**
     * Receives the chosen date as formatted by TimeUtil.dateToString, together with the day of
     * month.
     */
    private var onTimeSelectListener: OnTimeSelectListener? = null

    fun setOnTimeSelectListener(onTimeSelectListener: OnTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener
    }


    interface OnTimeSelectListener {
        fun onSelect(time: String, selectDay: Int)
    }

}
