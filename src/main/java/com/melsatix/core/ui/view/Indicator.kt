/*
 * Draws a row of dots on a LinearLayout, count of them, centered horizontally and vertically. The
 * dot at current is filled and the others are outlined. Horizontal placement is computed both when
 * count is set and in onSizeChanged, because setting count before layout uses a measuredWidth that
 * may be zero.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melsatix.core.R
import org.jetbrains.anko.dip

class Indicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

  private val circleWidth: Int
  private val circleMargin: Int
  private var drawLeft = 0F
  private var drawTop = 0F
  private val paint by lazy {
    Paint().apply {
      isAntiAlias = true
    }
  }
  private var activeColor: Int = 0
  private var inactiveColor: Int = 0
  /**
   * 指示器个数
   */
  var count: Int = 0
    set(value) {
      field = value
      val remain = measuredWidth - (value - 1) * circleMargin
      // drawLeft is the first dot's center. With width 200, count 3, circleWidth 8 and margin 13:
      // remain is 174, so drawLeft is 87-12+4=79, and the dots sit at 79, 100 and 121.
      drawLeft = remain / 2F - value * circleWidth / 2F + circleWidth / 2F
      invalidate()
    }
  /**
   * 当前指示器
   */
  var current: Int = 0
    set(value) {
      // Only negatives are rejected; a value at or past count leaves every dot outlined.
      if (value < 0) throw IllegalArgumentException("设置指示器位置不能小于0")
      field = value
      invalidate()
    }

  init {
    circleWidth = context.dip(8)
    circleMargin = context.dip(13)
    // A layout skips its own onDraw unless told otherwise; the dots are drawn there.
    setWillNotDraw(false)

    if(attrs != null) {
      // Attribute indexes read here: 0 is the active color, 1 is the count and 2 is the inactive
      // color.
      val a = context.obtainStyledAttributes(attrs, R.styleable.com_melsatix_core_ui_view_Indicator)
      activeColor = a.getColor(0, Color.WHITE)
      inactiveColor = a.getColor(2, Color.parseColor("#F3D8CD"))
      count = a.getInt(1, 0)
      a.recycle()
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Dots are vertically centered on the view's height.
    drawTop = h / 2F
    val remain = w - (count - 1) * circleMargin
    drawLeft = remain / 2F - count * circleWidth / 2F + circleWidth / 2F
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // With one dot or none there is nothing to indicate, so nothing is drawn.
    if (count <= 1) return
    paint.color = activeColor
    paint.strokeWidth = context.dip(2).toFloat()
    (0 until count).forEach {
      paint.style = if(it == current) Paint.Style.FILL else Paint.Style.STROKE
      canvas.drawCircle(drawLeft + it * (circleWidth + circleMargin), drawTop, circleWidth / 2F, paint)
    }
  }
}
