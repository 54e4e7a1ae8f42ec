/*
 * Holds a nearby place record parsed with Gson, with renamed keys for province, city and area
 * names. It is shown in a multi-type list. Its computed getters read distance, dataType and the
 * nested info to produce a distance label, a display image and a view type.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.common.utilities.SupportUtil

class Find(
    val type: Int,
    val typeCode: String,
    val gdCode: String,
    val name: String,
    val photo: String,
    val lat: Double,
    val lng: Double,
    val distance: Long,
    @SerializedName("pname") val pName: String,
    @SerializedName("cityname") val cityName: String,
    @SerializedName("adname") val adName: String,
    val address: String,
    val info: FindInfo,
    val dataType: Int? = 1
) : MultiItemEntity {
    val km: String
        get() {
            // Recomputed from distance on each read; nothing is cached.
            return SupportUtil.getKmDistance(distance)
        }

    /**
     * displayImage
     * @return String
     */
    val showImage: String
        get() {
            // The fallback order is imageMask, then image, then album; album is returned even when
            // it is empty too.
            return if (info.imageMask.isNotEmpty()){
                info.imageMask
            } else if (info.image.isNotEmpty()) {
                info.image
            } else {
                info.album
            }
        }

    // dataType 1 maps to 100/101, any other value to 102/103; the odd one is used when a video is present
    override val itemType: Int
        get() {
            // A null dataType counts as 1, so it yields 100 or 101.
            return if ((dataType ?: 1) == 1) {
                if (info.video.isNotEmpty()) 101 else 100
            } else {
                if (info.video.isNotEmpty()) 103 else 102
            }
        }
}
