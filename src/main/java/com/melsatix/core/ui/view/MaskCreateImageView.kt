/*
 * Shows a mask bitmap over the image that the user can drag, pinch to scale and twist to rotate,
 * with a close icon that hides it. Touch events update shared state: the offset (moveX, moveY),
 * scale and rotate. onDraw rebuilds maskMatrix from that state on every frame. onSizeChanged
 * centers the mask before the first drag. combineBitmap reuses the same state, scaled by the ratio
 * of background size to view size, to paint the mask into a full-resolution copy of a background
 * bitmap.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.BitmapUtil
import kotlin.math.atan2
import kotlin.math.sqrt

class MaskCreateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Setting this to false hides the mask and makes onTouchEvent decline all touches.
     */
    var showMask = true
        set(value) {
            field = value
            postInvalidate()
        }
    var showCloseImage = true
        set(value) {
            field = value
            postInvalidate()
        }

    private val maskMatrix by lazy {
        Matrix()
    }
    private val closeMatrix by lazy {
        Matrix()
    }

    /**
     * Decoded in init and replaced by setMask; onDraw, hit testing and combining all size
     * themselves from it.
     */
    private lateinit var maskBitmap: Bitmap
    private lateinit var closeBitmap: Bitmap
    private var startX = 0f
    private var startY = 0f
    private var moveX = 0f
    private var moveY = 0f
    /**
     * 1 marks a one-finger drag gesture and 2 a two-finger scale/rotate gesture; each move handler
     * ignores events of the other type.
     */
    private var actionType = 1

    init {
        val sex = CommonInfo.userInfo?.sex
        // Picks mask_man_def when the user's sex is 1, and mask_woman_def for any other value,
        // including a missing user.
        maskBitmap =
            BitmapFactory.decodeResource(resources, if (sex == 1) R.drawable.mask_man_def else R.drawable.mask_woman_def)
        closeBitmap = BitmapFactory.decodeResource(resources, R.drawable.mask_close)
    }



    /**
     * 放大/缩小
     */
    private var scale = DEFAULT_SCALE
    /**
     * Holds the finger distance at the previous two-finger event; each move divides by it to get
     * an incremental scale ratio.
     */
    private var startDownSpace = 0f

    companion object {
        //最小scale
        const val MIN_SCALE = 0.5f

        //初始scale
        const val DEFAULT_SCALE = 2.5f

        //最大scale
        const val MAX_SCALE = 3.0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while hidden lets the touches reach the views behind this one.
        if (!showMask) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                actionType = 1
                startX = event.rawX
                startY = event.rawY
                //点击了关闭按钮
                dealCloseClick(event)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                //放大/缩小
                actionType = 2
                // Once a second finger lands, actionType stays 2 until the next ACTION_DOWN, so
                // lifting one finger does not resume dragging.
                startDownSpace = getSpace(event)
                startDegree = getDegree(event)
            }
            MotionEvent.ACTION_MOVE -> {
                when (event.pointerCount) {
                    1 -> {
                        dealMove(event)
                    }
                    2 -> {
                        dealScaleAndRotate(event)
                    }
                }
            }
        }
        return true
    }

    /**
     * 点击关闭按钮
     */
    private fun dealCloseClick(event: MotionEvent) {
        // The hit box starts one close-icon width to the right of moveX plus half the scaled mask
        // width, which is the same x origin onDraw uses for the icon, and spans one icon width.
        // Vertically it starts a sixth of the scaled mask height above moveY.
        if (event.x - closeBitmap.width > moveX + (maskBitmap.width * scale / 2) &&
            event.x - closeBitmap.width < moveX + (maskBitmap.width * scale / 2) + closeBitmap.width &&
            event.y > moveY - (maskBitmap.height * scale / 6) &&
            event.y < moveY - (maskBitmap.height * scale / 6) + closeBitmap.width
        ) {
            showMask = false
            showCloseImage = false
            onMaskChangeListener?.onCloseShowMask()
            invalidate()
        }
    }

    private var startDegree = 0f
    private var rotate = 0f

    /**
     * 处理放大/缩小/旋转
     */
    private fun dealScaleAndRotate(event: MotionEvent) {
        if (actionType != 2) return
        val moveSpace = getSpace(event)
        // Multiplies by the distance ratio since the last event; for example, scale 2.5 with the
        // fingers going from 100 to 120 px becomes 3.0, and the next line clamps it to 0.5..3.0.
        scale *= moveSpace / startDownSpace
        if (scale > MAX_SCALE) scale = MAX_SCALE else if (scale < MIN_SCALE) scale = MIN_SCALE
        startDownSpace = moveSpace
        val moveDegree = getDegree(event)
        // Adds the angle change since the previous event, then wraps the running total back into
        // -360..360.
        rotate += getDegree(event) - startDegree
        if (rotate > 360) rotate -= 360
        if (rotate < -360) rotate += 360
        startDegree = moveDegree
        invalidate()
    }

    private fun dealMove(event: MotionEvent) {
        if (actionType != 1) return
        // rawX and rawY are screen coordinates, but only their deltas are used, so the view's own
        // position on screen does not matter.
        val moveX = event.rawX - startX
        val moveY = event.rawY - startY
        this.moveX += moveX
        this.moveY += moveY
        startX = event.rawX
        startY = event.rawY
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Places the unscaled mask in the center of the view; because scaling and rotation pivot
        // on the bitmap center, it stays centered at any scale. For example, a 1080x1920 view with
        // a 400x400 mask gives moveX 340 and moveY 760.
        moveX = (width - maskBitmap.width) / 2f
        moveY = (height - maskBitmap.height) / 2f
    }

    /**
     * Makes the mask and the close icon visible again and keeps the current offset, scale and
     * rotation.
     */
    fun setMask(id: Int) {
        maskBitmap = BitmapFactory.decodeResource(resources, id)
        showCloseImage = true
        showMask = true
        invalidate()
    }

    fun clearMask() {
        showMask = false
        showCloseImage = false
        postInvalidate()
    }

    /**
     * 获取两个点之间的距离
     */
    private fun getSpace(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    /**
     * 获取角度
     */
    private fun getDegree(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        // atan2 returns -π..π radians, so the result lies in -180..180 degrees.
        val radian = atan2(y.toDouble(), x.toDouble())
        return Math.toDegrees(radian).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showMask) return
        // With pre-concatenation, the bitmap is rotated about its center first, then scaled about
        // its center, then translated by the drag offset.
        maskMatrix.setTranslate(moveX, moveY)
        maskMatrix.preScale(scale, scale, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        maskMatrix.preRotate(rotate, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        canvas.drawBitmap(
            maskBitmap,
            maskMatrix,
            null
        )
        //绘制关闭标签
        if (showCloseImage) {
            // Offsets the icon from moveX/moveY by the scaled mask size, so it follows drag and
            // scale but ignores rotation.
            closeMatrix.setTranslate(
                moveX + maskBitmap.width * scale / 2 + closeBitmap.width,
                moveY - maskBitmap.height * scale / 6
            )
            canvas.drawBitmap(
                closeBitmap,
                closeMatrix,
                null
            )
        }
    }


    private fun combineBitmap(srcBitmap: Bitmap?): Bitmap? {
        if (srcBitmap == null) return null
        val width = srcBitmap.width
        val height = srcBitmap.height
        val viewWidth = this.width
        val viewHeight = this.height
        // Every branch reduces to the bitmap width divided by viewWidth, because this.width -
        // (this.width - viewWidth) equals viewWidth; for example, a 2160 px wide background in a
        // 1080 px view gives scaleX 2. scaleY follows the same logic.
        val scaleX = if (width > this.width) {
            if (viewWidth >= this.width) {
                width / this.width.toFloat()
            } else {
                width / (this.width - (this.width - viewWidth)).toFloat()
            }
        } else {
            width / (this.width - (this.width - viewWidth)).toFloat()
        }
        val scaleY = if (height > this.height) {
            if (viewHeight >= this.height) {
                height / this.height.toFloat()
            } else {
                height / (this.height - (this.height - viewHeight)).toFloat()
            }
        } else {
            height / (this.height - (this.height - viewHeight)).toFloat()
        }
        Log.e(
            "combineBitmap",
            "bg:${width},${height}; view:${viewWidth},${viewHeight}; scale:${scaleX},${scaleY};"
        )
        // The output has the background's pixel size and an ARGB_8888 config, whatever config the
        // source had.
        val tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tempBitmap)
        canvas.drawBitmap(srcBitmap, 0f, 0f, null)
        // Reuses the on-screen transform and then scales the result by the image/view ratio, so
        // the mask lands at the matching spot in full resolution.
        maskMatrix.setTranslate(moveX * scaleX, moveY * scaleY)
        // onDraw resets maskMatrix with setTranslate, so reusing it here does not carry into the
        // next on-screen frame.
        maskMatrix.preScale(scaleX, scaleY)
        maskMatrix.preScale(scale, scale, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        maskMatrix.preRotate(rotate, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        canvas.drawBitmap(
            maskBitmap,
            maskMatrix,
            null
        )
        canvas.save()
        canvas.restore()
        // Recycles the input, which getCombineMaskBitmap passes as a fresh copy, so the caller's
        // own background bitmap remains usable.
        srcBitmap.recycle()
        return tempBitmap
    }

    fun getCombineMaskBitmap(background: Bitmap?): Bitmap? {
        // copy makes a mutable duplicate in the same config; a null background or a failed copy
        // makes the result null.
        return combineBitmap(background?.copy(background.config, true))
    }

    fun getCombineMaskImageFilePath(): String {
        // Hands the capture of what this view currently shows to BitmapUtil.
        return BitmapUtil.viewToImageFilePath(this)
    }

    /**
     * 计算inSampleSize
     */
    private fun calculateInSampleSize(bm: Bitmap, reqWidth: Int, reqHeight: Int, result: (widthScale: Float, heightScale: Float) -> Unit): Float {
        // Returns the smaller of the two size ratios and reports both through result only when the
        // bitmap exceeds a requested dimension; otherwise it returns 1 without calling result. For
        // example, 4000x3000 against 1000x1000 gives ratios 4 and 3 and returns 3.
        var inSampleSize = 1f
        val height = bm.height
        val width = bm.width
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = height.toFloat() / reqHeight
            val widthRatio = width.toFloat() / reqWidth
            inSampleSize = if (heightRatio < widthRatio) {
                heightRatio
            } else {
                widthRatio
            }
            result.invoke(widthRatio, heightRatio)
        }
        return inSampleSize
    }

    /**
     * 生成缩放Bitmap
     */
    private fun createScaleBitmap(src: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        // When createScaledBitmap returns a new bitmap, the source is recycled, so callers must
        // not use src afterwards.
        val dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false)
        if (src != dst) { // 如果没有缩放，那么不回收
            src.recycle() // 释放Bitmap的native像素数组
        }
        return dst
    }

    /**
     * 获取实际图片在imageView中的偏移量
     */
    private fun getBitmapOffset(imageView: ImageView, includeLayout: Boolean): IntArray {
        val offsets = IntArray(2)
        val values = FloatArray(9)
        // Reads the translation part of the ImageView's image matrix, which is where the
        // drawable's top-left corner sits inside the view.
        val m = imageView.imageMatrix
        m.getValues(values)
        offsets[0] = values[Matrix.MTRANS_X].toInt()
        offsets[1] = values[Matrix.MTRANS_Y].toInt()
        //判断是否需要图片所在的view的大小信息
        if (includeLayout) {
            // The cast throws ClassCastException if the layout params are not MarginLayoutParams.
            val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
            val topPadding = imageView.paddingTop
            val leftPadding = imageView.paddingLeft
            offsets[0] += leftPadding + lp.leftMargin
            offsets[1] += topPadding + lp.topMargin
        }
        return offsets
    }


    private var onMaskChangeListener: OnMaskChangeListener? = null

    fun setOnMaskChangeListener(onMaskChangeListener: OnMaskChangeListener) {
        this.onMaskChangeListener = onMaskChangeListener
    }

    /**
     * Both methods have empty defaults, so implementers override only what they need; this class
     * calls only onCloseShowMask, from the close-icon tap.
     */
    interface OnMaskChangeListener {
        fun onChangeMask() {

        }

        fun onCloseShowMask() {

        }
    }

}
