/*
 * Gson-mapped blacklist entry; the JSON field appkey is read into appKey.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class BlackItem(
    val id: String,
    val time: String,
    val nick: String,
    val user: String,
    val image: String,
    val sex: Int,
    val vip: Int,
    @SerializedName(value = "appkey")
    val appKey: String
)
