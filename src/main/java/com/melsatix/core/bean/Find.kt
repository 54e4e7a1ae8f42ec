/*
 * Describes one nearby place parsed from JSON; itemType combines dataType with whether FindInfo
 * carries a video to choose one of four layout codes, and getShowImage picks the first non-empty
 * image field.
 */
package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.core.utilities.SupportUtil

class Find(
    val type: Int, // 0 网红店   1 美食 2 景点 3 住宿
    val typeCode: String,
    val gdCode: String, // 美食类型codeId
    val name: String,
    val photo: String, // 图片 带域名
    val lat: Double,
    val lng: Double,
    val distance: Long, //单位:米
    @SerializedName("pname")
    val pName: String,
    @SerializedName("cityname")
    val cityName: String,
    @SerializedName("adname")
    val adName: String,
    val address: String,
    val info: FindInfo,
    val dataType: Int? = 1 //0:瀑布流  1：列表显示
) : MultiItemEntity {

    fun getKm(): String {
        return SupportUtil.getKmDistance(distance)
    }

    /**
    优先蒙介图
     */
    fun getShowImage():String {
        // The order is mask, then image, then album; the album is returned even when it is empty
        // too.
        return if(info.imageMask.isNotEmpty()) info.imageMask else if (info.image.isNotEmpty())info.image else info.album
    }

    override val itemType: Int get() {
        // A null dataType counts as 1; e.g. dataType 0 with an empty video gives 102, and with a
        // video 103.
        return when (dataType ?: 1) {
            1 -> {
                if (info.video.isNotEmpty()) {
                    101 //视频
                } else {
                    100
                }
            }
            else -> {
                if (info.video.isNotEmpty()) {
                    103 //视频
                } else {
                    102
                }
            }
        }
    }
}
