package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melsatix.core.data.CommonInfo

/**
 * Video list entry; when isUpload is true the item is the upload button instead of a video.
 */
data class MeetVideoListItem(
    val appkey: String = "",
    val id: Int = 0,
    var image: String = "",
    val video: String = "",
    val uid: String = "",
    val weixin: Int = 0,
    val nick: String = "",
    var sex: Int = 0,
    val isUpload: Boolean = false
): MultiItemEntity {
    /**
     * Upload button reports type 0 and real videos type 1, so the adapter can pick a different
     * layout for the button.
     */
    override val itemType: Int
        get() = if (!isUpload) 1 else 0
    val normalHeader
        get() =
            CommonInfo.getOtherHeaderPlaceholder(true)
    /**
     * Drops any query string, so "a.jpg?x=1" gives "a.jpg"; null for the upload button.
     */
    val header
        get() = if (isUpload) null else image.split("?")[0]
}
