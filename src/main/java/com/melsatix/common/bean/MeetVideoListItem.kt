/*
 * Describes one entry in a video list; itemType lets a multi-type list adapter tell an upload slot
 * from a regular video.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melsatix.common.data.CommonInfo

data class MeetVideoListItem(

    val appkey:String = "",
    val id:Int = 0,
    var image:String = "",
    val video:String = "",
    val uid:String = "",
    val weixin:Int = 0,
    val nick:String = "",
    var sex:Int = 0,
    val isUpload:Boolean = false


) : MultiItemEntity {
    /**
     * 0 marks the upload slot (isUpload true); 1 is every other item.
     */
    override val itemType: Int get() {
        return if (isUpload) {
            0
        }else {
            1
        }
    }


    val normalHeader get() = CommonInfo.getOtherHeaderPlaceholder(true)
    // image URL without its query string
    val header        get() = if (isUpload) {
        null
    }else {
        // Takes the text before the first "?", e.g. "a.jpg?w=1" gives "a.jpg"; with no "?" the
        // whole string is returned.
        image.split("?")[0]
    }


}
