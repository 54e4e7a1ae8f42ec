/*
 * Turns a bitmap into a circle with a coloured ring for Glide: a centred square is cut from the
 * source, drawn as a filled circle, and a stroke is drawn just inside its edge. The border width,
 * given in dp, becomes pixels once in init and then sets the crop size, the ring inset and the
 * stroke width.
 */
package com.melsatix.common.ui.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

class GlideCircleWithBorder(
    context: Context,
    borderWidth: Int,
    borderColor: Int
) : BitmapTransformation() {

    constructor(context: Context) : this(context, 0, Color.WHITE)

    private var mBorderWidth = 0f

    private var mBorderPaint: Paint? = null

    init {
        val metrics = Resources.getSystem().displayMetrics
        // Converts dp to px through the system density, e.g. 2 dp at density 2 gives 4 px.
        mBorderWidth = borderWidth * metrics.density

        mBorderPaint = Paint()
        mBorderPaint!!.isDither = true
        mBorderPaint!!.isAntiAlias = true
        mBorderPaint!!.color = borderColor
        mBorderPaint!!.style = Paint.Style.STROKE
        mBorderPaint!!.strokeWidth = mBorderWidth
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // circleCrop returns null only for a null source, so the assertion holds here; outWidth
        // and outHeight are ignored, so the output size comes from the source.
        return circleCrop(pool, toTransform)!!
    }

    /**
     * Here radius holds the side of the square, not half of it. E.g. a 200x100 source with a 4 px
     * border gives side 100 - 2 = 98 and offsets x (200-98)/2 = 51, y 1, so the crop is a 98x98
     * centre square. The circle centre and radius are 49, and the ring is drawn at 47, so its 4 px
     * stroke spans 45 to 49 and stays inside the bitmap.
     */
    private fun circleCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        var size = Math.min(source.width, source.height).toFloat()
        size -= mBorderWidth / 2

        val radius = (size).toInt()
        val x = (source.width - radius) / 2
        val y = (source.height - radius) / 2
        val squared = Bitmap.createBitmap(source, x, y, radius, radius)
        var result = pool.get(radius, radius, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true

        val center = radius / 2f

        canvas.drawCircle(center, center, center, paint)

        mBorderPaint?.let {
            canvas.drawCircle(center, center, center - mBorderWidth / 2, it)
        }

        return result
    }

    /**
     * Writes the class name, border width and border color, so differently configured instances get distinct disk cache keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
        // The 8 bytes hold the 4-byte float width followed by the 4-byte int colour.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mBorderWidth).putInt(mBorderPaint?.color ?: 0).array())
    }
}
