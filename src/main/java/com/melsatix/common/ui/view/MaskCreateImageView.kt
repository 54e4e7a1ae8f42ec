/*
 * Draws a mask bitmap over the image, with a close icon beside it, and lets the user drag it with
 * one finger or pinch to scale and rotate it with two. Touch handlers change the shared moveX,
 * moveY, scale and rotate fields and redraw; onDraw rebuilds maskMatrix from those fields on every
 * frame. combineBitmap reuses the same matrix, plus a view-to-bitmap scale, to draw the mask into
 * a background bitmap. onSizeChanged sets the starting position, and tapping the close icon hides
 * the mask and notifies the listener.
 */
package com.melsatix.common.ui.view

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

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.BitmapUtil

class MaskCreateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * If userInfo.sex is 1 the man mask is used; any other value, or a null userInfo, gives the
     * woman mask.
     */
    private var maskBitmap = CommonInfo.userInfo?.let {
        BitmapFactory.decodeResource(resources, if (it.sex == 1) R.drawable.mask_man_def else R.drawable.mask_woman_def)
    } ?: BitmapFactory.decodeResource(resources, R.drawable.mask_woman_def)
    private var closeBitmap = BitmapFactory.decodeResource(resources, R.drawable.mask_close)

    /**
     * Scale is applied about the mask's centre and is clamped to MIN_SCALE..MAX_SCALE only while
     * pinching.
     */
    private var scale = DEFAULT_SCALE
    /**
     * Translation, in view pixels, of the unscaled mask's top-left corner, applied after the scale
     * and rotation about the centre.
     */
    private var moveX = 0F
    private var moveY = 0F
    private var rotate = 0F

    /**
     * Finger distance and angle from the previous pinch event, so each move applies only the
     * change since then.
     */
    private var startDownSpace = 0F
    private var startDegree = 0F

    private var onMaskChangeListener: OnMaskChangeListener? = null
    private var startX = 0F
    private var startY = 0F

    // 1: move with one finger, 2: scale and rotate with two fingers
    private var actionType = 1

    /**
     * The setters redraw, so callers that toggle these need not invalidate.
     */
    var showMask: Boolean = true
        set(value) {
            field = value
            postInvalidate()
        }
    var showCloseImage: Boolean = true
        set(value) {
            field = value
            postInvalidate()
        }

    private val maskMatrix by lazy { Matrix() }
    private val closeMatrix by lazy { Matrix() }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When hidden, returning false lets touches reach the views below; otherwise every event
        // is consumed so that later move events keep arriving.
        if (!showMask) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                actionType = 1
                startX = event.rawX
                startY = event.rawY
                dealCloseClick(event = event)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Mode 2 makes dealMove ignore one-finger moves after a finger lifts, until the
                // next ACTION_DOWN resets it.
                actionType = 2
                startDownSpace = getSpace(event)
                startDegree = getDegree(event)
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves with three or more pointers do nothing.
                when(event.pointerCount) {
                    1 -> dealMove(event = event)
                    2 -> dealScaleAndRotate(event = event)
                }

            }
        }
        return true
    }

    private fun dealCloseClick(event: MotionEvent) {
        // Tests the icon rectangle drawn by onDraw. For moveX 100, mask width 200, scale 2.5 and
        // icon width 40, x must lie between 390 and 430. The vertical span also uses the icon's
        // width.
        if (event.x - closeBitmap.width > moveX + maskBitmap.width * scale / 2 && event.x - closeBitmap.width < moveX + maskBitmap.width * scale / 2 + closeBitmap.width &&
            event.y > moveY - maskBitmap.height * scale / 6 && event.y < moveY - maskBitmap.height * scale / 6 + closeBitmap.width) {
            showMask = false
            showCloseImage = false
            onMaskChangeListener?.onCloseShowMask()
            invalidate()
        }
    }

    private fun dealScaleAndRotate(event: MotionEvent) {
        if (actionType != 2) return
        val newDistance = getSpace(event)
        // Scale is multiplied by the ratio of the new finger distance to the previous one. For
        // example, scale 2 with the distance going from 100 to 120 gives 2.4, and a distance of
        // 200 clamps to 3.
        scale = scale * newDistance / startDownSpace
        if (scale > MAX_SCALE) scale = MAX_SCALE
        else if (scale < MIN_SCALE) scale = MIN_SCALE
        startDownSpace = newDistance

        val degree = getDegree(event)
        // Accumulates the change in angle; adding or subtracting 360 past ±360 keeps the value
        // bounded without changing the drawn angle.
        rotate += getDegree(event) - startDegree
        if (rotate > 360) rotate -= 360
        if (rotate < -360) rotate += 360
        startDegree = degree

        invalidate()
    }

    private fun dealMove(event: MotionEvent) {
        if (actionType != 1) return
        // These locals shadow the fields, so the fields are updated through this.
        val moveX = event.rawX - startX
        val moveY = event.rawY - startY
        this.moveX += moveX
        this.moveY += moveY
        // Saving the current point makes the next delta relative to this event.
        startX = event.rawX
        startY = event.rawY
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Centres the unscaled mask; because scaling pivots on the mask centre, the scaled mask
        // stays centred. Any earlier drag is lost on each size change.
        moveX = (width - maskBitmap.width) / 2F
        moveY = (height - maskBitmap.height) / 2F
    }

    fun setMask(@DrawableRes id: Int) {
        // The new bitmap keeps the current position, scale and rotation, and the pivots follow its
        // own size.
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
     * 计算两个手指间的距离
     */
    private fun getSpace(event: MotionEvent?): Float {
        val x = event!!.getX(0) - event.getX(1)
        val y = (event.getY(0) - event.getY(1)).toDouble()
        return kotlin.math.sqrt(x * x + y * y).toFloat()
    }

    /**
     * 计算两个手指间的旋转角度
     */
    private fun getDegree(event: MotionEvent?): Float {
        val x = event!!.getX(0) - event.getX(1).toDouble()
        val y = event.getY(0) - event.getY(1).toDouble()
        val radians = kotlin.math.atan2(
                y, x
        )
        return Math.toDegrees(radians).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showMask) return

        // The pre-calls act on the bitmap first, so it is rotated about its centre, then scaled
        // about its centre, then translated.
        maskMatrix.setTranslate(moveX, moveY)
        maskMatrix.preScale(scale, scale, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        maskMatrix.preRotate(rotate, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        canvas.drawBitmap(maskBitmap, maskMatrix, null)

        if (showCloseImage) {
            // The icon sits right of the mask centre by half the scaled width plus one icon width,
            // and above moveY by a sixth of the scaled height; it does not follow the rotation.
            closeMatrix.setTranslate(moveX + maskBitmap.width * scale / 2 + closeBitmap.width, moveY - maskBitmap.height * scale / 6)
            canvas.drawBitmap(closeBitmap, closeMatrix, null)
        }
    }

    /**
     * viewW equals width, so every branch gives scaleX = bw / width (likewise for Y). For example,
     * a 1080-wide background in a 540-wide view gives 2, which doubles the drag offset. maskMatrix
     * is overwritten here, but onDraw rebuilds it on each frame.
     */
    private fun combineBitmap(srcBitmap: Bitmap?): Bitmap? {
        if (srcBitmap == null) return null
        val bw = srcBitmap.width
        val bh = srcBitmap.height
        val viewW = width
        val viewH = height

        val scaleX = when {
            bw > width -> {
                if (viewW < width) {
                    bw / (width - (width - viewW)).toFloat()
                } else {
                    bw / width.toFloat()
                }
            }
            else -> {
                bw / (width - (width - viewW)).toFloat()
            }
        }

        val scaleY = when {
            bh > height -> {
                if (viewH < height) {
                    bh / (height - (height - viewH)).toFloat()
                } else {
                    bh / height.toFloat()
                }
            }
            else -> {
                bh / (height - (height - viewH)).toFloat()
            }
        }

        Log.e("combineBitmap", "bg:$bw,$bh; view:$viewW,$viewH; scale:$scaleX,$scaleY;")

        val bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        canvas.drawBitmap(srcBitmap, 0F, 0F, null)

        maskMatrix.setTranslate(moveX * scaleX, moveY * scaleY)
        // Scaling about the origin stretches the mask by the same view-to-bitmap ratio as its
        // position.
        maskMatrix.preScale(scaleX, scaleY)
        maskMatrix.preScale(scale, scale, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        maskMatrix.preRotate(rotate, (maskBitmap.width / 2).toFloat(), (maskBitmap.height / 2).toFloat())
        canvas.drawBitmap(maskBitmap, maskMatrix, null)
        canvas.save()
        canvas.restore()
        // The source is recycled, so callers must pass a bitmap they no longer need.
        srcBitmap.recycle()

        return bitmap
    }

    /**
     * 获取视图画面
     */
    fun getCombineMaskBitmap(background: Bitmap?): Bitmap? {
        if (background == null) return null
        // Passes a mutable copy, so the caller's background survives the recycle in combineBitmap.
        return combineBitmap(background.copy(background.config, true))
    }

    /**
     * 保存视图画面
     */
    fun getCombineMaskImageFilePath(): String {
        return BitmapUtil.viewToImageFilePath(this)
    }

    /**
     * Returns 1 unless the bitmap exceeds the requested size in either dimension; then the
     * callback gets both ratios. For example, 2000x1000 against 1000x800 gives ratios of 2 and
     * 1.25 and returns 1.25.
     */
    private fun calculateInSampleSize(bm: Bitmap, reqWidth: Int, reqHeight: Int, result: (Float, Float) -> Unit): Float {
        // Raw height and width of image
        val height = bm.height
        val width = bm.width
        var scale = 1F
        val bmHeight: Float = height.toFloat()
        val bmWidth: Float = width.toFloat()

        // Calculate ratios of height and width to requested height and width
        if (height > reqHeight || width > reqWidth) {
            val heightRatio: Float = bmHeight / reqHeight
            val widthRatio: Float = bmWidth / reqWidth

            // Choose the smallest ratio as inSampleSize value, this will guarantee final image with both dimensions larger than or equal to the
            // requested height and width.
            scale = if (heightRatio < widthRatio) heightRatio else widthRatio
            result.invoke(widthRatio, heightRatio)
        }
        return scale
    }

    private fun createScaleBitmap(src: Bitmap, dstWidth: Int, dstHeight: Int): Bitmap {
        val dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false)
        // createScaledBitmap can return src itself when the size is unchanged, so the source is
        // recycled only when it is a different object.
        if (src != dst) {
            src.recycle()
        }
        return dst
    }

    /**
     * Reads the image matrix translation; with includeLayout it adds left and top padding and
     * margins, and the cast needs MarginLayoutParams.
     */
    private fun getBitmapOffset(imageView: ImageView, includeLayout: Boolean): IntArray {
        val offsets = IntArray(2)
        val values = FloatArray(9)
        val matrix = imageView.imageMatrix
        matrix.getValues(values)
        val offsetX = values[Matrix.MTRANS_X].toInt()
        val offsetY = values[Matrix.MTRANS_Y].toInt()
        offsets[0] = offsetX
        offsets[1] = offsetY
        if (includeLayout) {
            val lp = imageView.layoutParams as ViewGroup.MarginLayoutParams
            val paddingTop = imageView.paddingTop
            val paddingLeft = imageView.paddingLeft
            offsets[0] += paddingLeft + lp.leftMargin
            offsets[1] += paddingTop + lp.topMargin
        }
        return offsets
    }

    fun setOnMaskChangeListener(onMaskChangeListener: OnMaskChangeListener) {
        this.onMaskChangeListener = onMaskChangeListener
    }

    interface OnMaskChangeListener {
        /**
         * The empty default bodies let implementers override only the callbacks they need.
         */
        fun onChangeMask() {}
        fun onCloseShowMask() {}
    }

    companion object {
        const val MIN_SCALE = 0.5F
        const val MAX_SCALE = 3F
        const val DEFAULT_SCALE = 2.5F
    }
}
