// Stand-in for a fork of the imaging library (me.minetsh:imaging, not served): a picture with at most
// one sticker over it. The sticker starts in the middle, is moved by dragging and removed by a long
// press; saveBitmap draws the picture with its sticker at the picture's size.
package me.minetsh.imaging.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.abs

class IMGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private var bitmap: Bitmap? = null
    private var sticker: IMGStickerImageView? = null
    private var removeListener: (() -> Unit)? = null

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setNewStickerView(view: IMGStickerImageView) {
        sticker?.let { removeView(it) }
        sticker = view
        addView(view, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        val slop = ViewConfiguration.get(context).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var lastX = 0f
        var lastY = 0f
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // A drag is no long press.
                    if (abs(event.rawX - downX) > slop || abs(event.rawY - downY) > slop) v.cancelLongPress()
                    v.translationX += event.rawX - lastX
                    v.translationY += event.rawY - lastY
                }
            }
            lastX = event.rawX
            lastY = event.rawY
            false
        }
        view.setOnLongClickListener {
            removeView(view)
            sticker = null
            removeListener?.invoke()
            true
        }
    }

    /** Shows this image on the sticker, or in a new sticker when there is none. */
    fun changeStickerRes(resId: Int) {
        sticker?.setImageResource(resId) ?: setNewStickerView(IMGStickerImageView(context).apply { setImageResource(resId) })
    }

    fun setIMGStickerRemoveListener(listener: () -> Unit) {
        removeListener = listener
    }

    fun hasStickerView() = sticker != null

    fun saveBitmap(): Bitmap {
        val picture = bitmap ?: return Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Where the picture is drawn in this view.
        val shown = RectF(0f, 0f, picture.width.toFloat(), picture.height.toFloat())
        imageView.imageMatrix.mapRect(shown)
        shown.offset(imageView.left.toFloat(), imageView.top.toFloat())
        val result = Bitmap.createBitmap(picture.width, picture.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (!shown.isEmpty) {
            canvas.scale(picture.width / shown.width(), picture.height / shown.height())
            canvas.translate(-shown.left, -shown.top)
        }
        draw(canvas)
        return result
    }
}
