/*
 * Loads the device's photo or video list on the IO dispatcher, choosing by
 * FindTaskComment.mediaType, then hands the result to the shared adapter on the main thread.
 */
package com.melsatix.core.ui.find.comment

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.utilities.PhotoUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载最新的资源列表
 */
internal suspend fun loadPicMediaList() {
    val systemMediaList = withContext(Dispatchers.IO) {

        // Any media type other than PIC loads the video list.
        if (FindTaskComment.mediaType == FindTaskComment.CommentType.PIC) {
            PhotoUtil.getSystemPhotoList(MeetYouApplication.instance)
        } else {
            PhotoUtil.getSystemVideoList(MeetYouApplication.instance)
        }
    }

    withContext(Dispatchers.Main) {
        // If rvAdapter is null, the loaded list is dropped without an error.
        FindTaskComment.rvAdapter?.changeData(systemMediaList)
    }
}
