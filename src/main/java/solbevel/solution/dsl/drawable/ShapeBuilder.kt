package solbevel.solution.dsl.drawable

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes

enum class Shape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL),
    LINE(GradientDrawable.LINE),
    RING(GradientDrawable.RING)
}

/**
 * Builds a [GradientDrawable]: `ShapeBuilder().apply { solid("#fff"); corner(8f) }.build()`.
 * Sizes are in dp unless said otherwise.
 */
class ShapeBuilder {

    private val drawable = GradientDrawable()

    /**
     * Uses the system display density, so no Context is needed; e.g. 8 dp at density 2.75 is 22
     * px.
     */
    private fun dp(value: Float) = value * Resources.getSystem().displayMetrics.density

    fun shape(shape: Shape) {
        drawable.shape = shape.value
    }

    /**
     * Fills with [color] ("#RRGGBB" or "#AARRGGBB"). The builder has no Context, so [colorRes]
     * (the same color as a resource, where the caller has one) is not read.
     */
    fun solid(color: String, @ColorRes colorRes: Int = 0) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read.
        drawable.setColor(Color.parseColor(color))
    }

    /** One radius for all corners; [isDp] false takes it in pixels. */
    fun corner(radius: Float, isDp: Boolean = true) {
        drawable.cornerRadius = if (isDp) dp(radius) else radius
    }

    fun corner(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // cornerRadii takes an x and a y radius per corner, clockwise from top left, so each value
        // is doubled into 8 entries.
        drawable.cornerRadii = floatArrayOf(topLeft, topRight, bottomRight, bottomLeft)
            .flatMap { listOf(dp(it), dp(it)) }.toFloatArray()
    }

    fun stroke(color: String, width: Float) {
        // The width is cut to whole pixels: 1.5 dp at density 2.75 is 4.125, drawn as 4 px.
        drawable.setStroke(dp(width).toInt(), Color.parseColor(color))
    }

    /**
     * Returns the same drawable on every call; later builder calls still change it.
     */
    fun build(): Drawable = drawable
}
