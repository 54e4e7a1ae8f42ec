/*
 * Draws one month as a grid of day numbers under a year-month heading, and turns a short tap on an
 * allowed day into a selection that is reported to a listener. setTime must run first: it fills in
 * the month figures, the allowed range and the grid's first column, and only then sets
 * currentCalendar. onMeasure, onDraw and onTouch all check currentCalendar before reading those
 * fields. onDraw and acceleration share the same row and column geometry, one to place text and
 * the other to map a touch back to a day. The companion showSelectPosition is shared by every
 * instance, so only the view whose selectTag matches it shows a selection.
 */
package com.melsatix.common.ui.view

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
import com.melsatix.common.utilities.TimeUtil
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.properties.Delegates
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp

class CalendarView : View,View.OnTouchListener{
    private var currentCalendar: Calendar? = null
    private var onTimeSelectListener:OnTimeSelectListener?=null
    private var selectWidth = 0F
    companion object{
        @JvmStatic
        var showSelectPosition = 0
    }
    /**
     * Day number of today when the shown month is the current month, otherwise -1; onDraw draws
     * that day with a word in place of its number.
     */
    private var currentDay = -1
    private var dayWeek by Delegates.notNull<Int>()//每个月份的第一天是星期几（mDay=1，weekNumber）
    private var month by Delegates.notNull<Int>()
    private var dayCount by Delegates.notNull<Int>()//每个月份有几天
    private var year by Delegates.notNull<Int>()
    /**
     * Identifies this instance when it is compared with the shared showSelectPosition.
     */
    private var selectTag = -1
    private var lineCount by Delegates.notNull<Int>()//表示每个月有几行
    private var space by Delegates.notNull<Float>()//每一天的间隔
    private val paint = Paint()
    private val dayPaint = Paint()
    private val selectPaint = Paint()
    var label = ""
    private var limitMinCount = -1//日期下限，以下的不可点
    private var limitMaxCount = -1//日期上限，以上的不可点
    private val unActiveColor = Color.parseColor("#C7C7C7")
    private val freeDayColor = Color.parseColor("#F51C1A")
    private var selectDay = -1
    private var labelHeight = 0
    private var dayHeight = 0
    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            :super(context, attrs, defStyleAttr){
        paint.isAntiAlias = true
        paint.textSize = sp(19).toFloat()
        paint.color = Color.BLACK
        dayPaint.isAntiAlias = true
        dayPaint.typeface = Typeface.DEFAULT_BOLD
        dayPaint.textSize = sp(15).toFloat()
        labelHeight = (paint.fontMetrics.descent-paint.fontMetrics.ascent).toInt()
        dayHeight = (dayPaint.fontMetrics.descent-dayPaint.fontMetrics.ascent).toInt()
        selectPaint.isAntiAlias =true
        setOnTouchListener(this)
    }
    fun setTime(startCalendar: Calendar, minCalendar: Calendar, maxCalendar: Calendar, selectTag: Int,selectDayNumber:Int) {
        this.selectTag = selectTag
        val now = Calendar.getInstance()
        currentDay = if (sameMonth(now, startCalendar)) {
            now.get(Calendar.DAY_OF_MONTH)
        } else {
            -1
        }
        // A stored selection is kept only by the instance that last took a tap; every other
        // instance clears it.
        selectDay = if(selectTag==showSelectPosition){
                selectDayNumber
        }else{
            -1
        }
        this.year = startCalendar[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so March gives 2 and is shown as 3.
        this.month = startCalendar[Calendar.MONTH] + 1
        this.dayCount = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        this.label = "$year" + "年" + month + "月"
        // Each limit is the bound's day number when the bound falls in this month, else -1, which
        // leaves that side open; only days strictly between the two limits are active.
        this.limitMinCount = getHowDay(startCalendar, minCalendar)
        this.limitMaxCount = getHowDay(startCalendar, maxCalendar)
        // A maximum in an earlier month gives 0, and since no day is below 0 the whole month
        // becomes inactive; a maximum in a later month stays -1 and sets no upper bound.
        if(this.limitMaxCount==-1){
            if(maxCalendar.time.before(startCalendar.time)){
                this.limitMaxCount=0
            }
        }
        val calendar = Calendar.getInstance()
        calendar.time = startCalendar.time
        // Day 0 rolls back to the last day of the previous month. Its DAY_OF_WEEK (1 Sunday to 7
        // Saturday) equals the Sunday-first column of day 1, except that 7 means column 0.
        calendar[Calendar.DAY_OF_MONTH] = 0
        this.dayWeek = calendar[Calendar.DAY_OF_WEEK]
        // Rows needed for the leading empty cells plus the days: a 31-day month starting in column
        // 3 needs ceil(34 / 7) = 5 rows.
        this.lineCount = ceil((dayCount+(if(dayWeek != 7) dayWeek else 0)) / 7f).toInt()
        // Set last, because the null checks on this field stand for all the fields above having
        // been filled.
        this.currentCalendar=startCalendar
        this.requestLayout()
    }
    private fun sameMonth(srcCalendar: Calendar, targetCalendar: Calendar): Boolean {
        val srcYear = srcCalendar[Calendar.YEAR]
        val targetYear = targetCalendar[Calendar.YEAR]
        val srcMonth = srcCalendar[Calendar.MONTH]
        val targetMonth = targetCalendar[Calendar.MONTH]
        return srcYear == targetYear && srcMonth == targetMonth
    }

    /**
     * 返回容器日期在当前月份如何，是1-30，还是不在当前月份的-1
     * @param srcCalendar 容器的日期
     * @param targetCalendar 要比对的日期
     */
    private fun getHowDay(srcCalendar: Calendar, targetCalendar: Calendar): Int {
        return if (sameMonth(srcCalendar, targetCalendar)) {
            targetCalendar[Calendar.DAY_OF_MONTH]
        } else -1
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Seven equal columns; the selection circle's diameter is 70% of a column.
        this.space = width/7f
        this.selectWidth = space*0.7f
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if(currentCalendar == null){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }else{
            // Height is the heading plus dip(60) plus one row of dayHeight + dip(30) per grid
            // line, matching the spacing onDraw uses.
            setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                labelHeight+dip(60)+(dayHeight+dip(30))*lineCount
            )
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(currentCalendar==null){
            return
        }
        // Baseline of the heading; the first day row sits one row height below it.
        var textPositionY = (labelHeight+dip(30)).toFloat()
        canvas.drawText(label,dip(25).toFloat(),textPositionY,paint)
        var tempDayWeek = dayWeek
        textPositionY+=(dayHeight+dip(30))
        for(i in 1..dayCount){
            val text = if(i == currentDay){
                "今天"
            }else{
                "$i"
            }
            val textContainerWidth = dayPaint.measureText(text)
            // Column 7 only occurs for day 1 after a Saturday, and that day is drawn in column 0.
            val textPositionX = if(tempDayWeek==7){
                (space-textContainerWidth)/2
            }else{
                space*tempDayWeek+(space-textContainerWidth)/2
            }
            //改变日期颜色
            dayPaint.color = if(i>limitMinCount){
                // Days outside the limits are grey. Among active days, the selected day takes its
                // own color, and the Sunday and Saturday columns take freeDayColor.
                if((i<limitMaxCount)||(limitMaxCount==-1)){
                    if(i==selectDay)
                        Color.parseColor("#cda877")
                    else if(tempDayWeek==0){
                        freeDayColor
                    }else{
                        if(tempDayWeek in 6..7)
                            freeDayColor
                        else
                            Color.BLACK
                    }
                }else{
                    unActiveColor
                }
            }else{
                unActiveColor
            }

            if(i==selectDay&&selectTag==showSelectPosition){
                // The circle is centred on the text's vertical middle, the baseline raised by half
                // of fontMetrics top plus bottom, and on the text's horizontal centre.
                val selectTextY = (textPositionY-abs((dayPaint.fontMetrics.top+dayPaint.fontMetrics.bottom)/2))
                val selectTextX = (textPositionX+textContainerWidth/2)
                selectPaint.shader = LinearGradient(selectTextX, selectTextY-(selectWidth)/2, selectTextX, selectTextY+selectWidth/2, Color.parseColor("#000000"), Color.parseColor("#000000"), Shader.TileMode.CLAMP)
                canvas.drawCircle(selectTextX,selectTextY,selectWidth/2,selectPaint)
            }
            canvas.drawText(text,textPositionX,textPositionY,dayPaint)
            // After the Saturday column the baseline moves down a row, and the modulo wraps the
            // column back to Sunday.
            if(tempDayWeek==6)
                textPositionY+=(dayHeight+dip(30))
            tempDayWeek++
            tempDayWeek%=7
        }
    }
    private var clicked = false
    private var startClick = 0L
    /**
     * Returning true for DOWN and other events keeps the gesture coming so that UP arrives; only
     * an UP within 300 ms of DOWN counts as a tap.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(currentCalendar==null){
            return false
        }
        when(event.actionMasked){
            MotionEvent.ACTION_DOWN->{
                clicked = true
                startClick=System.currentTimeMillis()
            }
            MotionEvent.ACTION_CANCEL->{
                clicked=false
            }
            MotionEvent.ACTION_UP->{
                if(clicked) {
                    if ((System.currentTimeMillis() - startClick) <= 300){
                        clicked =false
                        // A hit changes selectDay, so the view must redraw.
                        if(acceleration(event.x, event.y)){
                            invalidate()
                            return true
                        }
                    }
                }
                return false
            }
        }
        return true
    }
    /**
     * Maps a tap to a day number with the geometry onDraw uses and rejects days outside the month
     * or the limits. On success it stores the selection, claims showSelectPosition and notifies
     * the listener.
     */
    private fun acceleration(x:Float, y:Float):Boolean{
        val pointY = y - (labelHeight+dip(30))
        // A further dip(15) offset; rows then count from 0 through ceil(y / row height) - 1.
        val realPointY = pointY-dip(15)
        if(realPointY<0)
            return false
        val lineNumber = ceil(realPointY/(dayHeight+dip(30))).toInt()-1
        // 1-based column: with space 100, x = 250 gives 3, and with weekOffset 2 on row 0 the
        // target is 3 + 0 - 2 = day 1, the cell where onDraw put day 1.
        val pointX = ceil(x/space).toInt()
        val weekOffset = if(dayWeek == 7){
            0
        }else{
            dayWeek
        }
        val targetDay = pointX+(lineNumber)*7-weekOffset
        if(targetDay>dayCount||targetDay<1||targetDay<=limitMinCount)
            return false
        // Same bounds as the colors in onDraw, so only days strictly between the limits can be
        // picked.
        if((targetDay>=limitMaxCount)&&(limitMaxCount!=-1))
            return false
        selectDay = targetDay
        val toCalendar:Calendar = Calendar.getInstance()
        // A separate Calendar takes the chosen day, so currentCalendar keeps its own date.
        toCalendar.time = currentCalendar!!.time
        toCalendar[Calendar.DAY_OF_MONTH] = selectDay
        // Other instances compare their selectTag against this on their next setTime.
        showSelectPosition = selectTag
        onTimeSelectListener?.onSelect(TimeUtil.dateToString(toCalendar.time),selectDay)
        return true
    }
    interface OnTimeSelectListener{
        fun onSelect(time:String,selectDay:Int)
    }
    fun setOnTimeSelectListener(onTimeSelectListener: OnTimeSelectListener){
        this.onTimeSelectListener = onTimeSelectListener
    }
}
