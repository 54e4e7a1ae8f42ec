/*
 * Gson-mapped record where every parameter has a default, so it builds with no arguments; only
 * isCheck and msg are mutable.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class HeartItem(
    val id: Int = 0,
    @SerializedName("appkey")
    val appKey: String = "",
    val image: String = "",
    @SerializedName("image_mask")
    val imageMask: String = "",
    val nick: String = "",
    var isCheck: Boolean = true,
    var msg: String = ""
)
