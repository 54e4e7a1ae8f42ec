/*
 * Centre-crops a bitmap to Glide's requested size and redraws it through a shader as a rounded
 * rectangle. The corner radius is given in dp and converted to pixels at construction. equals,
 * hashCode and updateDiskCacheKey all depend on the fixed id string and that pixel radius, so
 * Glide treats two instances with the same radius as the same transformation.
 */
package com.melsatix.common.ui.glide

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Util

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 修改圆角
 *
 */
class GlideRoundTransform(dp: Int = 4) : BitmapTransformation() {

    private val id = "com.bumptech.glide.load.resource.bitmap.FillSpace"

    private var radius = 0f

    init {
        // E.g. the default 4 dp at density 2.625 gives 10.5 px.
        radius = Resources.getSystem().displayMetrics.density * dp
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool, bitmap)
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideRoundTransform && radius == other.radius
    }

    override fun hashCode(): Int {
        return Util.hashCode(
            id.hashCode(),
            Util.hashCode(radius)
        )
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The 4-byte float radius follows the id bytes, matching what equals compares.
        messageDigest.update(idBytes)
        val radiusData = ByteBuffer.allocate(4).putFloat(radius).array()
        messageDigest.update(radiusData)
    }


    /**
     * This is initialised in declaration order during construction, after id, which it reads.
     */
    private val idBytes: ByteArray = id.toByteArray(Key.CHARSET)

    private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
        if (source == null) return null

        // The output matches the cropped source size, so the shader draws the source pixels one to
        // one across the whole rectangle.
        var result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF((0).toFloat(), (0).toFloat(), source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)
        return result
    }

    /**
     * Rounds the pixel radius, so a radius of 10.5 px yields the suffix 11.
     */
    fun getId(): String = GlideRoundTransform::class.java.name + Math.round(radius)
}
