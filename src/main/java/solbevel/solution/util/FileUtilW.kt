package solbevel.solution.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.InputStream

object FileUtilW {

    /**
     * A file path for [uri]: file:// gives its own path; content:// is copied into the app's
     * cache (from Android Q other apps' files have no readable path) and the copy's path is
     * returned. "" when it cannot be read.
     */
    fun getFilePathByUri(context: Context, uri: Uri): String {
        // A uri with no scheme is treated as a plain path.
        if (uri.scheme == null || uri.scheme == "file") return uri.path.orEmpty()
        val resolver = context.contentResolver
        // Only the last path segment is kept, so the copy stays inside uri/. With no name, the
        // millis value is used and the copy has no extension.
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0)?.substringAfterLast('/') else null }
            ?: "${System.currentTimeMillis()}"
        // An earlier copy with the same name is overwritten.
        val file = File(context.externalCacheDir ?: context.cacheDir, "uri/$name")
        file.parentFile?.mkdirs()
        return try {
            // A null stream from the resolver also yields "".
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                file.absolutePath
            }.orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** Saves a JPEG from [input] in the photo album; the uri of the new entry, or null. */
    fun writeInputStreamToAlbum(context: Context, input: InputStream): Uri? =
        writeToAlbum(
            context, input, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            "${System.currentTimeMillis()}.jpg", "image/jpeg", Environment.DIRECTORY_PICTURES
        )

    /** Saves an MP4 video from [input] in the album; the uri of the new entry, or null. */
    fun writeVideoInputStreamToAlbum(context: Context, input: InputStream): Uri? =
        writeToAlbum(
            context, input, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            "${System.currentTimeMillis()}.mp4", "video/mp4", Environment.DIRECTORY_MOVIES
        )

    private fun writeToAlbum(
        context: Context, input: InputStream, collection: Uri,
        name: String, mimeType: String, directory: String
    ): Uri? = input.use {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // Before Q the album picks the folder itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Q the entry goes into directory, for example Pictures or Movies.
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            }
        }
        val resolver = context.contentResolver
        // When insert fails, null is returned and nothing is read from input.
        val uri = resolver.insert(collection, values) ?: return null
        resolver.openOutputStream(uri)?.use { out -> input.copyTo(out) }
        uri
    }
}
