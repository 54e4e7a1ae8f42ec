/*
 * Draws a vertical column of short strings centered in the view; touching or dragging over a row
 * reports that row's string to a listener. setCursorList and onSizeChanged both recompute
 * startTop, the gap above the block. Drawing and hit-testing share startTop, textHeight and space,
 * so the rows that are hit are the rows that are drawn. During a gesture the last reported string
 * is kept, so each row fires once until it changes.
 */
package com.melsatix.core.ui.view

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

class IndexCursor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) , View.OnTouchListener {

  private val paint = Paint()
  private var textHeight : Int by Delegates.notNull()
  private var space = 0
  private var cursorList: List<String>? = null
  private var startTop: Int = 0
  private var onCursorSelectListener: OnCursorSelectListener? = null
  private var value : String? = null

  init {
    space = context.dip(6)
    paint.isAntiAlias = true
    paint.color = Color.parseColor("#858585")
    paint.textSize = context.sp(12).toFloat()
    val fontMetrics = paint.fontMetrics
    // Row height is the full ascent-to-descent span of the 12sp font.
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
    if(!cursorList.isNullOrEmpty()) {
      calculateDistance()
    }
  }

  private fun calculateDistance() {
    // Height left after n rows and n-1 gaps, halved to center the block. For example, height 300,
    // 3 rows, textHeight 16 and space 6 give 300-(12+48)=240, so startTop is 120. The result goes
    // negative when the rows do not fit.
    val remain = height - ((cursorList!!.size - 1) * space + cursorList!!.size * textHeight)
    startTop = remain / 2
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if(cursorList.isNullOrEmpty()) return
    // Row i's baseline is at startTop + (i+1)*textHeight + i*space, and text starts at x 0.
    cursorList?.forEachIndexed { index, value ->
      canvas.drawText(value, 0F, (index + 1F) * textHeight + (index * space) + startTop, paint)
    }
  }

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if(cursorList.isNullOrEmpty()) return false
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN ,MotionEvent.ACTION_MOVE -> {
        // Each row plus its gap spans textHeight+space. With startTop 120 and 22px per row, y 150
        // gives index 1. Offsets up to 21px above startTop truncate to 0 and select the first row.
        val index = (event.y - startTop).toInt() / (textHeight + space)
        // Touches outside the rows still return true, so the rest of the gesture keeps arriving
        // here.
        if(index >= cursorList!!.size || index < 0) return true
        val selectValue = cursorList!![index]
        // Fires only when the row changes, so dragging within one row reports it once.
        if (selectValue != value) {
          value = selectValue
          onCursorSelectListener?.cursorSelect(value!!)
        }
      }
      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // Clearing on release lets the next gesture report the same row again.
        value = null
      }
    }
    return true
  }

  interface OnCursorSelectListener {
    fun cursorSelect(value: String)
  }

  fun setOnCursorSelectListener(onCursorSelectListener: OnCursorSelectListener) {
    this.onCursorSelectListener = onCursorSelectListener
  }
}
