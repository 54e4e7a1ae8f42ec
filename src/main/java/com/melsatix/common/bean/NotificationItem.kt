/*
 * Describes one notification whose numeric type picks a drawable icon; nUid is filled from the
 * JSON key "nuid" when parsed with Gson.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.common.R

data class NotificationItem(
    val id: String,
    @SerializedName("nuid")
    val nUid: String,
    val msg: String,
    val type: Int,
    val time: String,
    val timeDiff: String,
    val name: String = "",
){
    /**
     * Picks the icon resource from type; for example type 9 gives
     * icon_notification_inv_upload_img, while 7, 0 or any other unlisted value falls through to
     * notification_near_notify.
     */
    val iconSrc: Int
    get() = when(type){
        1 -> R.drawable.notification_visit
        2 -> R.drawable.notification_cat_wechat
        3 -> R.drawable.notification_open_mask
        4 -> R.drawable.notification_icon_error
        5 -> R.drawable.notification_album_error
        8 -> R.drawable.icon_notification_wechat_error
        6 -> R.drawable.notification_inv_notify
        9 -> R.drawable.icon_notification_inv_upload_img
        10 -> R.drawable.icon_notification_inv_face
        11 -> R.drawable.icon_notification_task_comment
        12 -> R.drawable.icon_notification_comment_agree
        13 -> R.drawable.icon_notification_comment_replay
        // Types 14, 15, 16 and 17 all share the same package icon.
        14,15,16,17 -> R.drawable.icon_notification_task_package
        else -> R.drawable.notification_near_notify
    }
}
