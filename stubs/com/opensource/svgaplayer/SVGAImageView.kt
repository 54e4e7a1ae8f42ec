// Stand-in for a fork of the SVGA player (com.github.yyued:SVGAPlayer-Android, not served): an image
// view that takes the animation's asset path and, having no animation engine, ends the animation
// at once: the end callback runs on the next pass of the main loop.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ImageView(context, attrs, defStyleAttr) {
    private var afterAnimEnd: (() -> Unit)? = null

    /** Plays the .svga file at this path in the assets. */
    fun parserSource(assetsName: String) {
        post { afterAnimEnd?.invoke() }
    }

    fun setAfterAnimEnd(callback: () -> Unit) {
        afterAnimEnd = callback
    }
}
