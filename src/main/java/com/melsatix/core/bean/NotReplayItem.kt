/*
 * Holds a number and a list of users, each of whose header comes from its two image fields.
 */
package com.melsatix.core.bean

import com.melsatix.core.data.CommonInfo

data class NotReplayItem(
    val list: List<NotReplayItemUser> = listOf(),
    val num: Int = 0
) {
    data class NotReplayItemUser(
        val nick: String = "",
        val appkey: String = "",
        val image: String = "",
        val image_mask: String = ""
    ) {
        /**
         * Recomputed on every read by passing image and image_mask to CommonInfo.getOtherHeader;
         * nothing is cached.
         */
        val header
            get() = CommonInfo.getOtherHeader(image, image_mask)
    }
}
