// Stand-in for noober's BackgroundLibrary (com.noober.background:core, not served): builds a
// rounded, filled and stroked shape, with a ripple over it when asked.
package com.noober.background.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable

class DrawableCreator {
    class Builder {
        private val shape = GradientDrawable()
        private var strokeColor = 0
        private var strokeWidth = 0f
        private var rippleColor: Int? = null

        fun setCornersRadius(radius: Float) = apply { shape.cornerRadius = radius }

        fun setRipple(enable: Boolean, rippleColor: Int) = apply { this.rippleColor = if (enable) rippleColor else null }

        fun setSolidColor(color: Int) = apply { shape.setColor(color) }

        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

        fun build(): Drawable {
            shape.setStroke(strokeWidth.toInt(), strokeColor)
            return rippleColor?.let { RippleDrawable(ColorStateList.valueOf(it), shape, null) } ?: shape
        }
    }
}
