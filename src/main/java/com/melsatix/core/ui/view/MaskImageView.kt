/*
 * Draws the image and, while the view is not pressed, covers it with a translucent black wash;
 * each press change triggers a redraw so the wash toggles.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class MaskImageView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(context,attr,defStyleAttr) {

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (!isPressed) {
            canvas?.drawColor(0x33000000)
        }
    }

    override fun dispatchSetPressed(pressed: Boolean) {
        super.dispatchSetPressed(pressed)
        postInvalidate()
    }
}
