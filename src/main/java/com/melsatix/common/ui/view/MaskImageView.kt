/*
 * Dims the image with a black overlay at alpha 51 of 255 (about 20%) while it is not pressed, and
 * shows it plain while pressed; dispatchSetPressed redraws so the overlay follows the press state.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * @desc: 将指定位置的图片整体灰化
 */
class MaskImageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attr, defStyleAttr) {
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!isPressed && canvas != null)
            canvas.drawColor(Color.argb(51, 0, 0, 0))
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        postInvalidate()
    }
}
