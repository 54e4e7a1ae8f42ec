/*
 * Holds one listing entry that Gson fills from JSON, remapping end_time and appkey through
 * SerializedName, and supplies it to a multi-item adapter. The adapter reads itemType to pick a
 * layout, and the helper methods turn the raw fields into location text and the image to display.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.utilities.SupportUtil

class FindFilterItem(
    val id: String,
    val name: String,
    val type: Int,
    val cType: String?,
    val user: String,
    val openMaskAuto: Int? = 0,
    val userImage: String?,
    val userImageMask: String?,
    val money: String?,
    val album: String?,
    val sex: Int,
    val video: String?,
    val time: String?,
    val distance: String?,
    @SerializedName("end_time")
    val endTime:String = "",
    var sign: Int,
    @SerializedName("appkey")
    val appKey: String,
    val nick: String,
    val size: Any?,
    var city:String? = null,
    var iImage:String?,
    var imageSize:String?,
    var cityImage:String?,
    var cityName:String = "",
    var group: String = "",
    var toName: String = "",
    var age: String? = null,
    var vipLevel: Int = 0,
    var canJoin: Boolean = true
): MultiItemEntity{
    /**
     * There are four layouts. Type 3 gives 100 when video is non-empty and 101 otherwise, and any
     * other type gives 200 or 201 by the same test. A null video counts as length 0.
     */
    override val itemType: Int get() {
        return if(this.type== 3){
            if(video?.length?:0 > 0){
                100
            }else {
                101
            }
        }else{
            if(video?.length?:0 > 0){
                200
            }else {
                201
            }
        }
    }

    fun getKm(): String {
        // When a city is set and differs from CommonInfo.city, its name is shown instead of a
        // distance.
        if (!this.city.isNullOrEmpty() && CommonInfo.city != this.city) {
            return city!!
        }
        // The distance is parsed as a float and then truncated, so "1234.7" becomes 1234. Null or
        // non-numeric text returns an empty string.
        val longDistance = distance?.toFloatOrNull()?.toLong()
        return if (longDistance == null) "" else SupportUtil.getKmDistance(longDistance)
    }

    fun getKmDistance(): String {
        val longDistance = distance?.toFloatOrNull()?.toLong()
        return if (longDistance == null) "" else SupportUtil.getKmDistance(longDistance)
    }

    fun getShowImage():String?{
        if(iImage?.length?:0 > 0){
            return iImage
        }
        if(video?.length?:0 > 0){
            return video
        }
        return showPicWithoutVideo
    }

    val showPicWithoutVideo: String? get() {
        // The unmasked userImage is used only when openMaskAuto is 1. Otherwise userImageMask and
        // then album are tried, and the result ends as "" rather than null.
        if(openMaskAuto != null && openMaskAuto == 1 && ((userImage?.length?:0) > 0)){
            return userImage
        }
        if((userImageMask?.length?:0) > 0){
            return userImageMask
        }
        if ((album?.length?:0) > 0) {
            return album
        }
        return ""
    }
}
