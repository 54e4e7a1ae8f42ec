/*
 * Holds a counted list of users; each user's header is derived from image and image_mask rather
 * than stored.
 */
package com.melsatix.common.bean

import com.melsatix.common.data.CommonInfo

data class NotReplayItem(
    val list: List<NotReplayItemUser> = emptyList(),
    val num: Int = 0,
){
    data class NotReplayItemUser(
        val nick: String = "",
        val appkey: String = "",
        val image: String = "",
        val image_mask: String = ""
    ){
        /**
         * Recomputed through CommonInfo.getOtherHeader on every read, so it always reflects the
         * current image fields.
         */
        val header: String
        get() = CommonInfo.getOtherHeader(image,image_mask)
    }

}
