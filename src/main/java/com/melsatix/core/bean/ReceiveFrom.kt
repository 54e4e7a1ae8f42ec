package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

/**
 * 描述：接收发送方的信息
 */
data class ReceiveFrom(
        var nick: String? = "",
        @SerializedName("image")
        var image: String? = "",
        @SerializedName("image_mask")
        var image_mask: String? = "",
        @SerializedName("appkey")
        val appKey: String = ""
)
