/*
 * Describes a picked media item that is stored either as a content Uri or as a file path.
 */
package com.melsatix.core.bean

import android.net.Uri
import android.os.Build
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.utilities.FileUtilsLx

data class MediaItem(
    val type: Int,
    val id: Int = 0,
    val uri: Uri? = null,
    private val filePath: String = "",
    val videoDuration: Int = 0
) {

    /**
     * filePath is used only when it is non-blank and uri is null; otherwise a null uri gives the
     * string "null".
     */
    fun getGlideUrl(): String {
        return if (filePath.isNotBlank() && uri == null) {
            filePath
        } else {
            uri.toString()
        }
    }

    /**
     * On API 29 and later, a non-null uri is resolved to a path.
     */
    fun getRealFilePath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) FileUtilsLx.getFilePathByUri(
            MeetYouApplication.getInstance(), uri ) else  filePath
    }
}
