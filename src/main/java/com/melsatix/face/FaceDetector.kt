package com.melsatix.face

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.YuvImage
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Finds faces with Android's own detector (android.media.FaceDetector). Camera frames go through
 * process() and their face boxes to the overlay; a picture file goes through checkFace(), which says
 * whether it holds a face.
 */
class FaceDetector(private val faceBoundsOverlay: FaceBoundsOverlay?) {

    /**
     * Runs on the camera's frame thread; the overlay gets the boxes, in its own coordinates, on the
     * main thread. Frames in another format than NV21 or YUY2 are skipped.
     */
    fun process(frame: Frame) {
        // The shared instance from getInstance() has no overlay, so it ignores frames and serves
        // only checkFace.
        val overlay = faceBoundsOverlay ?: return
        // YuvImage accepts only these two formats and throws on any other, so other frames are
        // dropped first.
        if (frame.format != ImageFormat.NV21 && frame.format != ImageFormat.YUY2) return
        val width = frame.size.width
        val height = frame.size.height
        val jpeg = ByteArrayOutputStream()
        // The platform detector needs a Bitmap, so the YUV frame goes through a JPEG at quality 80
        // and back.
        YuvImage(frame.data, frame.format, width, height, null).compressToJpeg(Rect(0, 0, width, height), 80, jpeg)
        val decoded = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()) ?: return
        val matrix = Matrix().apply {
            postRotate(frame.rotation.toFloat())
            // Mirroring comes after the rotation, so front frames are flipped in their upright
            // position, as the preview shows them.
            if (frame.lensFacing == LensFacing.FRONT) postScale(-1f, 1f)
        }
        val bitmap = detectable(Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true))
        // Maps bitmap pixels to overlay pixels: a 480x640 bitmap on a 1080x1440 overlay scales by
        // 2.25 both ways.
        val scaleX = overlay.width.toFloat() / bitmap.width
        val scaleY = overlay.height.toFloat() / bitmap.height
        // The face's index in this frame serves as its id, so ids are not stable from frame to
        // frame.
        val bounds = findFaces(bitmap).mapIndexed { i, face ->
            val mid = PointF()
            face.getMidPoint(mid)
            val d = face.eyesDistance()
            // The mid point lies between the eyes: the box reaches one eye distance up and to the sides,
            // one and a half down to the chin.
            FaceBounds(i, RectF((mid.x - d) * scaleX, (mid.y - d) * scaleY, (mid.x + d) * scaleX, (mid.y + 1.5f * d) * scaleY))
        }
        // Boxes are computed on the frame thread; the overlay gets them on its own UI thread.
        overlay.post { overlay.updateFaces(bounds) }
    }

    /**
     * Looks for a face in the picture at [path] on a worker thread and answers on the main thread:
     * true when there is at least one, with a message saying what was found.
     */
    fun checkFace(path: String, callback: (Boolean, String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        thread {
            // A file that cannot be read gives a null bitmap, which is reported as a read failure
            // rather than as no face.
            val bitmap = try { decodeUpright(path) } catch (e: IOException) { null }
            val count = if (bitmap == null) 0 else findFaces(detectable(bitmap)).size
            val msg = when {
                bitmap == null -> "图片读取失败"
                count == 0 -> "未检测到人脸"
                else -> "检测到${count}张人脸"
            }
            main.post { callback(count > 0, msg) }
        }
    }

    /** The picture, at most about MAX_SIDE pixels on its longer side, turned upright by its EXIF orientation. */
    private fun decodeUpright(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // The bounds pass only reads the size; no size means the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        var sample = 1
        // Halves while the halved longer side stays at least MAX_SIDE: a 4000 px side gives sample
        // 2 and decodes at 2000 px.
        while (maxOf(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        // Decoding straight to RGB_565 spares detectable() a copy.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        // Mirrored and other EXIF orientations are left as decoded.
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }

    /** The detector takes only RGB_565 bitmaps of even width. */
    private fun detectable(bitmap: Bitmap): Bitmap {
        // An odd width loses its last pixel column.
        val even = if (bitmap.width % 2 == 0) bitmap else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width - 1, bitmap.height)
        // Copies only when the config differs, so an RGB_565 input is passed through as is.
        return if (even.config == Bitmap.Config.RGB_565) even else even.copy(Bitmap.Config.RGB_565, false)
    }

    private fun findFaces(bitmap: Bitmap): List<android.media.FaceDetector.Face> {
        val faces = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        // findFaces fills the first count slots; take(count) drops the rest before the null
        // filter.
        val count = android.media.FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, faces)
        return faces.take(count).filterNotNull()
    }

    companion object {
        /**
         * No more than three faces are ever reported for one frame or picture.
         */
        private const val MAX_FACES = 3
        private const val MAX_SIDE = 1024

        private val shared by lazy { FaceDetector(null) }

        fun getInstance(): FaceDetector = shared
    }
}
