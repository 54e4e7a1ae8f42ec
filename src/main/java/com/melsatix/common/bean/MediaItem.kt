/*
 * Describes a media item by an optional content Uri or a file path, and gives a string for image
 * loading plus a filesystem path.
 */
package com.melsatix.common.bean

import android.net.Uri
import android.os.Build

import com.melsatix.common.MeetYouApplication

import solbevel.solution.util.FileUtilW

data class MediaItem(
    val type: Int,
    val id: Int = 0,
    val uri: Uri? = null,
    //文件路径
    private val filePath: String = "",
    //视频的长度
    val videoDuration: Int = 0
) {
    //加载用的地址：无 uri 时用文件路径
    val glideUrl: String get() {
        // With no uri and a blank path, uri.toString() gives the text "null".
        return if (filePath.isNotBlank() && uri == null) {
            filePath
        } else {
            uri.toString()
        }
    }

    //真实文件路径
    val realFilePath: String get() {
        // From Android 10 onward, a set uri is resolved to a path through FileUtilW; earlier
        // versions always return filePath.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (uri == null) {
                filePath
            } else {
                FileUtilW.getFilePathByUri(MeetYouApplication.getInstance(), uri)
            }
        } else {
            filePath
        }
    }
}
