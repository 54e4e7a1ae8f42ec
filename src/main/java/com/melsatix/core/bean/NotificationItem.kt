/*
 * Holds one notification entry parsed with Gson, where the JSON key nuid fills nUid, and turns its
 * numeric type code into a drawable resource for display.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.core.R

data class NotificationItem(
    val id: String,
    @SerializedName("nuid")
    val nUid: String,
    val msg: String,
    val type: Int,
    val time: String,
    val timeDiff: String,
    val name: String = ""
) {
    /**
     * Recomputed on each read from type. Codes 1 to 6 and 8 to 13 each get their own drawable, and
     * 14 through 17 share one. Code 7, zero, negatives and any other code fall to the default
     * icon.
     */
    val iconSrc: Int
        get() = when (type) {
            1 -> R.drawable.notification_visit
            2 -> R.drawable.notification_cat_wechat
            3 -> R.drawable.notification_open_mask
            4 -> R.drawable.notification_icon_error
            5 -> R.drawable.notification_album_error
            6 -> R.drawable.notification_inv_notify
            8 -> R.drawable.icon_notification_wechat_error     //换wx被拒

            9 -> R.drawable.icon_notification_inv_upload_img
            10 -> R.drawable.icon_notification_inv_face
            // 任务评论通知
            11 -> R.drawable.icon_notification_task_comment
            // 点赞
            12 -> R.drawable.icon_notification_comment_agree
            // 评论回复
            13 -> R.drawable.icon_notification_comment_replay
            14, 15, 16, 17 -> R.drawable.icon_notification_task_package
            else -> R.drawable.notification_near_notify
        }
}
