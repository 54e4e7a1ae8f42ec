/*
 * Carries one chat label's VIP, avatar, face, route, key and sex fields read by Gson; both image
 * fields default to empty.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class ChatLabelItem(
        val vipLevel: Int,
        val vip: String,
        val image: String = "",
        val image_mask: String = "",
        val isFace: Int,
        val route: Int,
        @SerializedName("appkey")
        val appKey: String,
        val sex: Int
)
