package com.melsatix.common.utilities

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.melsatix.common.bean.MediaItem

/**
 * 系统相册里的图片和视频, 按 id 倒序(新的在前)
 */
object PhotoUtil {

    fun getSystemPhotoList(context: Context): List<MediaItem> =
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)

    fun getSystemVideoList(context: Context): List<MediaItem> =
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1)

    fun getSystemPhoneAndVideoList(context: Context): List<MediaItem> =
        (getSystemPhotoList(context) + getSystemVideoList(context)).sortedByDescending { it.id }

    /**
     * type 0 图片, 1 视频(带时长, 秒)。Android Q 起不读文件路径, 用 uri
     */
    private fun query(context: Context, contentUri: Uri, type: Int): List<MediaItem> {
        val list = mutableListOf<MediaItem>()
        val cursor = context.contentResolver.query(contentUri, null, null, null, "_id DESC") ?: return list
        try {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                val path = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: "" else ""
                val duration = if (type == 1)
                    (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000L).toInt() else 0
                list.add(MediaItem(type, id.toInt(), ContentUris.withAppendedId(contentUri, id), path, duration))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return list
    }
}
