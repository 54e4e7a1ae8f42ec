/*
 * Describes a message sender; Gson maps the JSON key appkey to appKey, and other keys match their
 * field names.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class ReceiveFrom(
    var nick: String? = "",
    @SerializedName(value = "image")
    var image: String? = "",
    @SerializedName(value = "image_mask")
    var image_mask: String? = "",
    @SerializedName(value = "appkey")
    val appKey: String = ""
)
