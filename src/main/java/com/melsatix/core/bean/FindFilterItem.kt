/*
 * Models one entry of a filtered find list. Its itemType gives the adapter a layout code chosen
 * from type and from whether video is set. The km and kmDistance getters turn the raw distance
 * string into a label. getShowImage picks the picture to show and falls back to
 * getShowPicWithoutVideo. Gson maps the JSON keys end_time and appkey onto endTime and appKey.
 */
package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.SupportUtil

class FindFilterItem (val id: String, val name: String, val type: Int, val cType: String?,
                      val user: String, val openMaskAuto:Int? = 0, val userImage: String?, val userImageMask: String?,
                      val money: String?, val album: String?, val sex: Int,
                      val video: String?, val time: String?, val distance: String?, @SerializedName("end_time")
val endTime: String = "",
                      var sign: Int,
                      @SerializedName("appkey")
val appKey: String,
                      val nick: String, val size:Any?, var city: String? = null,var iImage: String?, var imageSize: String?,
                      var cityImage: String?, var cityName: String = "",var toName: String = "",
                      var age: String?=null,var vipLevel:Int =0,var canJoin:  Boolean = true)
    : MultiItemEntity {

    // Type 3 items use the 100/101 layouts, all others 200/201; the lower code means a video is present
    override val itemType: Int
        get() {
            return if (type == 3) {
                if (video.isNullOrEmpty()) 101 else 100
            } else {
                if (video.isNullOrEmpty()) 201 else 200
            }
        }
    /**
     * The distance is shown only when city is empty or equals CommonInfo.city; any other city is
     * shown as its own text. The distance is parsed as a float and truncated, so "2.9" passes 2 to
     * getKmDistance, and a null or unparsable distance yields "".
     */
    val km: String
        get() = if (city.isNullOrEmpty() || city == CommonInfo.city) 
            SupportUtil.getKmDistance(distance?.toFloatOrNull()?.toLong() ?: return "") else
            city!!


    /**
     * Uses the same distance conversion and empty-string fallback as km but ignores city.
     */
    val kmDistance: String
        get() = SupportUtil.getKmDistance(distance?.toFloatOrNull()?.toLong() ?: return "")

    /**
     * Order of preference: iImage, then the video string, then the non-video pictures; each branch
     * yields a non-null string.
     */
    fun getShowImage(): String? {
        return if (!iImage.isNullOrEmpty()) iImage!!
        else if (!video.isNullOrEmpty()) video
        else getShowPicWithoutVideo()
    }

    /**
     * userImage is used only when openMaskAuto is exactly 1, so a null openMaskAuto skips it; the
     * fallbacks are userImageMask, then album, then "".
     */
    fun getShowPicWithoutVideo() :String{
        return if (openMaskAuto ==1 && !userImage.isNullOrEmpty()) userImage!!
        else if (!userImageMask.isNullOrEmpty()) userImageMask!!
        else if (!album.isNullOrEmpty()) album
        else ""
    }
}
