package com.melsatix.common.utilities

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.melsatix.common.MeetYouApplication
import java.io.InputStream
import java.io.OutputStream

/**
 * 保存图片到系统相册(Pictures), 失败返回 null
 */
object FileUtilsLx {

    fun writeInputStreamToAlbum(input: InputStream): Uri? = saveToAlbum { out -> input.use { it.copyTo(out) } }

    fun addBitmapToAlbum(bitmap: Bitmap): Uri? = saveToAlbum { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

    private fun saveToAlbum(write: (OutputStream) -> Unit): Uri? {
        val resolver = MeetYouApplication.instance.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        return try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            resolver.openOutputStream(uri)?.use(write)
            uri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
