/*
 * Holds one place search result, either geocoded or matched by POI keyword, with coordinates, a
 * precomputed distance and Gson-mapped province, city and district names.
 */
package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName
import com.melsatix.core.utilities.SupportUtil

data class FindSearch(
    val type: Int,            //类型标识 1：地理编码 2：POI关键字
    val typeCode: String,     //POI所属类型
    val gdCode: String,       //高德的地址ID
    val name: String,         //坐标点名字
    val photo: String,        //坐标点照片
    val lat: Double,         //纬度
    val lng: Double,          //经度
    val distance: Long,       //算出的距离
    @SerializedName("pname")
    val pName: String,            //省份名字
    @SerializedName("cityname")
    val cityName: String,        //城市名字
    @SerializedName("adname")
    val adName: String,           //区域名字
    val address: String           //完整地址名字

) {
    /**
     * Recomputed on each read from distance; the let returns the formatted text unchanged.
     */
    val km: String
        get() = SupportUtil.getKmDistance(distance).let {
            it
        }
}
