/*
 * Holds one place search result with coordinates and address parts; Gson maps pname, cityname and
 * adname onto the camel-case properties.
 */
package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.common.utilities.SupportUtil

data class FindSearch(
    val type:Int,
    val typeCode:String,
    val gdCode:String,
    val name:String,
    val photo:String,
    val lat:Double,
    val lng:Double,
    val distance:Long,
    @SerializedName("pname")
    val pName:String,
    @SerializedName("cityname")
    val cityName:String,
    @SerializedName("adname")
    val adName:String,
    val address:String
){
    /**
     * Recomputed from distance on each read.
     */
    val km:String get() = SupportUtil.getKmDistance(distance)
}
