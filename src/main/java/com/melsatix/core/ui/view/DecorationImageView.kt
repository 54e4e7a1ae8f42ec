/*
 * Image view that darkens whatever the base class draws by filling the whole canvas with a fixed
 * translucent colour afterwards.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 阴影图片
 * 在图片上叠加一层半透明黑色
 */
class DecorationImageView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The fill runs after super.onDraw, so it covers the image.
        canvas?.drawColor(0x33000000)
    }

}
