/*
 * Describes one entry of a find list, filled from JSON through Gson field names, and implements
 * MultiItemEntity so an adapter picks its layout from itemType.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.common.data.CommonInfo

class FindItem(
    val budget: String = "",
    val cityId: String = "",
    val countNum: Int = 0,
    val dateType: Int = 1,
    val time: String = "",
    val type: Int = 1,
    @SerializedName("name")
    var datePlaceName: String = "",
    val endTime: String = "",
    val image: String = "",
    val image_mask: String = "",
    val nick: String = "",
    val scenic: List<Scenic> = emptyList(),
    val sex: Int = 1,
    @SerializedName("shortName")
    var netCityName: String?="",
    var cityBgRes:Int?=null,
    var isMyLocation:Boolean=false,
    var isAddressError: Boolean = false
) : MultiItemEntity {
    data class Scenic(
        val id: String,
        val name: String
    )

    /**
     * Returns 100 for the entry flagged as the user's own location and 200 for every other entry.
     */
    override val itemType: Int get() {
        return if (isMyLocation) 100 else 200
    }

    /**
     * Never null: a null, empty or whitespace-only shortName yields an empty string.
     */
    val cityName: String? get() {
        return if(netCityName.isNullOrBlank()) ""else netCityName
    }

    val showImg: String get() {
        return CommonInfo.getOtherHeader(image, image_mask)
    }
}
