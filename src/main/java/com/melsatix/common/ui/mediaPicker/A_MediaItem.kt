package com.melsatix.common.ui.mediaPicker

import android.net.Uri
import android.os.Build

import com.melsatix.common.MeetYouApplication

import solbevel.solution.util.FileUtilW

/**
 * One picked or listed medium: a MediaStore entry (id + content uri; path only below Android Q)
 * or a local file (filePath only, e.g. a camera shot).
 */
data class A_MediaItem(
    val typeA: A_MediaType,
    val id: Long = 0,
    val uri: Uri? = null,
    //文件路径
    private val filePath: String = "",
    //视频的长度, in seconds
    val videoDuration: Int = 0
) {
    //加载用的地址：无 uri 时用文件路径
    val glideUrl: String
        get() = if (filePath.isNotBlank() && uri == null) filePath else uri.toString()

    //真实文件路径
    val realFilePath: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
            // From Android Q on, the path is resolved from the content uri.
            FileUtilW.getFilePathByUri(MeetYouApplication.instance, uri)
        } else {
            // Below Q, or without a uri, the stored path is used; it stays empty for a MediaStore
            // item built without one.
            filePath
        }
}
