/*
 * Holds one find record as read by Gson, which maps the snake_case keys end_time, image_mask and
 * appkey onto endTime, imageMask and appKey.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality and copy cover every constructor field, including the mutable
 * sign.
 */
data class FindInfo(val id: String, val uid: String, val nick: String,
                    @SerializedName("end_time")
                    val endTime: String?, val image: String,
                    @SerializedName("image_mask")
                    val imageMask: String,
                    val album: String, val video: String,
                    val imageSize: String?, val latitude: String?,
                    val longitude: String?,
                    @SerializedName("appkey")
                    val appKey:String?, val age:Int, val sex: Int, val time: String?,
                    var sign:Int? ,val budget: String?, val size: Any?){
}
