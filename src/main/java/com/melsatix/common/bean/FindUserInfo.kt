/*
 * Holds a user record parsed by Gson, with end_time and appkey mapped to camel case, and turns a
 * numeric type into a drawable resource.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.common.R

data class FindUserInfo (
    val time: String,
    @SerializedName("end_time")
    val endTime: String,
    val image: String,
    val id: String,
    val nick: String,
    val location: String,
    val sex: Int,
    val age: Int,
    val isOnLine: Int,
    val occupation: String,
    val outTime: String,
    @SerializedName("appkey")
    val appKey: String
){
    /**
     * Types 1 to 4 each get their own icon; any other value, such as 0 or 7, falls back to
     * icon_in_food.
     */
    fun getSrc(type:Int):Int{
     return  when(type){
            1->{
                R.drawable.icon_in_hotel
            }
            2->{
                R.drawable.icon_in_bar
            }
            3->{
                R.drawable.icon_in_view
            }
            4->{
                R.drawable.icon_in_school
            }
            else -> {
                R.drawable.icon_in_food
            }
        }
    }
}
