/*
 * Draws a stroked rectangle around each given face box and tracks a side-to-side head shake. Each
 * updateFaces call replaces the drawn list, requests a redraw and advances the shake state in
 * startCenter, isLeft and isRight. Several faces reset that state; one face near the view's
 * horizontal middle arms it, and later moves past 50 pixels both ways fire onSuccess.
 */
package com.melsatix.face

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.absoluteValue

class FaceBoundsOverlay : View {

    private val facesBounds: MutableList<FaceBounds> = ArrayList()
    private val boundsPaint = Paint()
    /**
     * Zero means no check is armed; any other value is the face center recorded when it was armed.
     */
    private var startCenter = 0f//识别到人脸宽度中心点坐标
    private var isLeft = false
    private var isRight = false
    private var onShakeListener: OnShakeListener? = null

    constructor(context: Context) : this(context, null)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        boundsPaint.style = Paint.Style.STROKE
        boundsPaint.color = Color.parseColor("#FC4B6A")
        boundsPaint.strokeWidth = 4f
    }

    internal fun updateFaces(bounds: List<FaceBounds>) {
        facesBounds.clear()
        facesBounds.addAll(bounds)
        invalidate()
        // An empty list only clears the drawing and leaves the shake state untouched.
        if (bounds.size > 1) {
            //识别到多个人脸
            stopHandleShake()
            onShakeListener?.onToMunchFace()
        }
        //识别到一个人脸，需判断人脸是否处于屏幕中心
        if (bounds.size == 1) {
            if (startCenter == 0f) {
                // measuredWidth / 2 is integer division: a width of 1080 gives 540, so a face
                // center of 530 (difference 10) arms the check.
                if ((measuredWidth / 2 - bounds[0].box.centerX()).absoluteValue < 20) {//相差小于20视
                    // 人脸与屏幕在一条线,开始判定摇头
                    startCenter = bounds[0].box.centerX()
                    onShakeListener?.onCheckFace()
                }
            } else if (startCenter != 0f) {
                // 用左右区间判断人脸左右移动
                val curCenter = bounds[0].box.centerX()
                val offset = curCenter - startCenter
                // Each direction latches once: with startCenter 540, a center of 480 gives offset
                // -60 and sets isLeft, which stays set if the face swings back.
                if (!isLeft && offset < -50) {
                    isLeft = true
                }
                if (!isRight && offset > 50) {
                    isRight = true
                }
                if (isLeft && isRight) {
                    onShakeListener?.onSuccess()
                    // Resetting here means a new shake needs the face centered again before it is
                    // tracked.
                    stopHandleShake()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (bounds in facesBounds) {
            drawBounds(canvas, bounds.box)
        }
    }


    private fun center(rect: RectF): PointF {
        return PointF(rect.left + (rect.right - rect.left) / 2, rect.top + (rect.bottom - rect.top) / 2)
    }

    private fun drawBounds(canvas: Canvas, box: RectF) {
        canvas.drawRect(box, boundsPaint)
    }

    fun stopHandleShake() {
        startCenter = 0f
        isLeft = false
        isRight = false
    }

    fun setOnShakeListener(onShakeListener: OnShakeListener) {
        this.onShakeListener = onShakeListener
    }

    interface OnShakeListener {

        fun onCheckFace()

        fun onSuccess()

        fun onToMunchFace()

    }
}
