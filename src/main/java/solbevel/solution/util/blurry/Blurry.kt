package solbevel.solution.util.blurry

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs bitmaps: `Blurry.with(context).radius(25).from(bitmap).get()`. Works off the main thread.
 */
object Blurry {

    /**
     * The context is not used; each call gives a fresh composer at radius 25.
     */
    fun with(context: Context) = Composer()

    class Composer internal constructor() {
        private var radius = 25

        fun radius(radius: Int) = apply { this.radius = radius }

        fun from(bitmap: Bitmap?) = BitmapComposer(bitmap, radius)
    }

    class BitmapComposer internal constructor(private val bitmap: Bitmap?, private val radius: Int) {
        /** A blurred copy; null when there was nothing to blur. */
        fun get(): Bitmap? {
            val source = bitmap ?: return null
            val width = source.width
            val height = source.height
            // One Int per pixel: a 1000×1000 bitmap needs 4 MB here, besides the result.
            val pixels = IntArray(width * height)
            source.getPixels(pixels, 0, width, 0, 0, width, height)
            // Three box blurs come close to a gaussian blur of the radius.
            repeat(3) {
                // Radius 25 gives r = 9, a 19-pixel window; any radius below 3 still gives r = 1.
                boxBlur(pixels, width, height, radius / 3 + 1, horizontal = true)
                boxBlur(pixels, width, height, radius / 3 + 1, horizontal = false)
            }
            // A new ARGB_8888 bitmap; the source bitmap is never written to.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }

        /** Averages each pixel with [r] neighbours on each side, along rows or columns. */
        private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
            val lines = if (horizontal) height else width
            val length = if (horizontal) width else height
            val line = IntArray(length)
            for (l in 0 until lines) {
                fun index(i: Int) = if (horizontal) l * width + i else i * width + l
                // The line is copied because results are written back into pixels while the window
                // still needs the old values.
                for (i in 0 until length) line[i] = pixels[index(i)]
                val sum = IntArray(4)
                fun add(pixel: Int, sign: Int) {
                    // Each 8-bit channel, alpha included, is summed on its own.
                    for (c in 0 until 4) sum[c] += sign * ((pixel ushr (c * 8)) and 0xff)
                }
                // The first window, for i = 0: positions off the line repeat the edge pixel, so
                // the edges are not darkened.
                for (i in -r..r) add(line[i.coerceIn(0, length - 1)], 1)
                val count = 2 * r + 1
                for (i in 0 until length) {
                    var out = 0
                    // Integer division truncates, so each channel stays within 0..255.
                    for (c in 0 until 4) out = out or ((sum[c] / count) shl (c * 8))
                    pixels[index(i)] = out
                    // Slides the window from [i-r, i+r] to [i+1-r, i+1+r], clamping at both ends.
                    add(line[(i + r + 1).coerceAtMost(length - 1)], 1)
                    add(line[(i - r).coerceAtLeast(0)], -1)
                }
            }
        }
    }
}
