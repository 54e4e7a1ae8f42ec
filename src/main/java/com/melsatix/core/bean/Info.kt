/*
 * Gson-mapped record; JSON keys appkey and appsecret fill appKey and appsSecret, and every field
 * accepts null.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("appkey")
    val appKey: String? = "",
    @SerializedName("appsecret")
    val appsSecret: String? = "",
    val sex: Int? = 0,
    val date: Int?,
    val hour: Int?,
    val minute: Int?,
    val second: Int?,
    val position: MutableList<Int>?
)
