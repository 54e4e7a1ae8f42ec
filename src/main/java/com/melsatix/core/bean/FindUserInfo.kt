/*
 * Holds a user shown on the find page, with Gson mapping the end_time and appkey keys to
 * camel-case fields.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.core.R

data class FindUserInfo(
    val time: String,
    @SerializedName("end_time")
    val endTime: String,
    val image: String,
    val id: String,
    val nick: String,
    val location: String,  //我在哪里的地点
    val sex: Int,
    val age: Int,
    val isOnLine: Int,  //0 离线，1在线
    val occupation: String,   //心态
    val outTime: String,       //预计外出时间
    @SerializedName("appkey")
    val appKey: String
) {
    /**
     * Picks the drawable icon for a place type: 1 to 4 give the hotel, bar, view and school icons,
     * and any other value falls back to food.
     */
    fun getSrc(type: Int): Int {
        return when (type) {
            1 -> R.drawable.icon_in_hotel
            2 -> R.drawable.icon_in_bar
            3 -> R.drawable.icon_in_view
            4 -> R.drawable.icon_in_school
            else -> R.drawable.icon_in_food
        }
    }
}
