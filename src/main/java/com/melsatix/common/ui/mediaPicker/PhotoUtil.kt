/*
 * Reads images and videos from the device's external media store and turns each row into an
 * A_MediaItem with its id, content URI and file path. The combined call starts the video and photo
 * queries as two concurrent coroutines, waits for both, appends the photos after the videos and
 * re-sorts everything by id, highest first. Each single query asks the store for rows ordered by
 * _id DESC and returns an empty list when no cursor comes back. Videos are kept only when their
 * whole-second duration lies within the given inclusive range.
 */
package com.melsatix.common.ui.mediaPicker

import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object PhotoUtil {

    /**
     * 获取系统 相册和视频;   按id DESC 排序  返回的list不需要再排序
     * @param maxDuration max video duration in seconds
     * @return list of media
     */
    suspend fun getSystemPhotoAndVideoList(
        context: Context,
        minDuration:Int=1,
        maxDuration:Int=600
    ): MutableList<A_MediaItem> {

         // Both queries run at once in GlobalScope, not in the caller's scope, so awaiting the
         // videos first does not hold back the photo query, which has already started.
         val videosDeferred:Deferred<MutableList<A_MediaItem>> = GlobalScope.async {
            getSystemVideoList(context, minDuration, maxDuration)
        }
         val photosDeferred:Deferred<MutableList<A_MediaItem>> = GlobalScope.async {
             getSystemPhotoList(context)
        }
        val videoList = videosDeferred.await()
        val photoList = photosDeferred.await()
        videoList.addAll(photoList)
        // Each list is sorted only within its own table, so the merged list must be sorted again;
        // for example, videos [9,4] plus photos [7,2] become [9,7,4,2].
        if(videoList.size>1) videoList.sortByDescending { it.id }
        return videoList
    }

    /**
     * get system photo desc by Id
     */
    suspend fun getSystemPhotoList(context: Context): MutableList<A_MediaItem> {
        val resultList = mutableListOf<A_MediaItem>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.getContentResolver()
        // Only JPEG, PNG and WebP rows match.
        val cursor = (contentResolver.query(uri,
                null,
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("image/jpeg", "image/png", "image/webp"),
                "_id DESC")) ?: return resultList
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    var path = ""
                    // On Android 10 and later the DATA column is not read and the path stays
                    // empty, so callers must use the content URI there.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    }
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    resultList.add(A_MediaItem(A_MediaType.IMAGE, id,  uri, path))
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop, but the items added before it are still returned, and
            // the finally block closes the cursor.
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return resultList
    }



    /**
     * get videos within the duration range desc by Id
     */
    suspend fun getSystemVideoList(context: Context,minDuration:Int=1,maxDuration:Int=600): MutableList<A_MediaItem> {
        val resultList = mutableListOf<A_MediaItem>()
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentResolver = context.getContentResolver()
        val cursor = (contentResolver.query(uri,
                null,
                null,
                null,
                "_id DESC")) ?: return resultList
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    var path = ""
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    }
                    val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                    // Milliseconds are cut down to whole seconds: 999 ms gives 0 and is dropped
                    // under the default minimum of 1, while 600999 ms gives 600 and is kept by the
                    // inclusive upper bound.
                    val durationInSec = (cursor.getLong(cursor
                            .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000L).toInt()
                    if (durationInSec in minDuration..maxDuration) {
                        resultList.add(A_MediaItem(A_MediaType.VIDEO, id, uri, path, durationInSec))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
        }
        return resultList
    }



}
