/*
 * Gson maps one listing record into this data class. The keys end_time, image_mask and appkey are
 * remapped to camel-case properties, and size stays untyped as Any?.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

data class FindInfo(
    val id: String,
    val uid: String,
    val nick: String,
    @SerializedName("end_time") val endTime: String?,
    val image: String,
    @SerializedName("image_mask") val imageMask: String,
    val album:String,
    val video:String,
    val imageSize: String?,
    val latitude:String?,
    val longitude:String?,
    @SerializedName("appkey") val appKey: String?,
    val age: Int,
    val sex:Int,
    val time: String?,
    var sign:Int?,
    val budget:String?,
    val size: Any?
)
