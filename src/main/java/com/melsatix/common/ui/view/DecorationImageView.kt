/*
 * Draws the image as usual, then fills the whole canvas with 0x33000000, a translucent black layer
 * over the image and any background drawn beneath it.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class DecorationImageView : AppCompatImageView {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attr: AttributeSet?) : this(context,attr,0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context,attr,defStyleAttr)
    override fun onDraw(canvas:  Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(0x33000000)
    }
}
