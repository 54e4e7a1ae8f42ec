/*
 * Holds one chat label's user data for Gson; the JSON keys appkey and id fill appKey and uID, and
 * every field has a default.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class ChatLabelItem(
    val vipLevel: Int = 0,
    val vip: String = "",
    val nick: String = "",
    val image: String = "",
    val image_mask: String = "",
    val isFace: Int = 0,
    val route: Int = 0,
    @SerializedName("appkey")
    val appKey: String = "",
    @SerializedName("id")
    val uID: String = "",
    val sex: Int = 0
)
