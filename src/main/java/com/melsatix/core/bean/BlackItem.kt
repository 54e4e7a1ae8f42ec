/*
 * Holds one listed user's details; Gson reads JSON key "appkey" into appKey.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class BlackItem(
    val id:String,
    val time: String,
    val nick: String,
    val user: String,
    val image: String,
    val sex: Int,
    val vip: Int,
    @SerializedName("appkey")
    val appKey :String
)
