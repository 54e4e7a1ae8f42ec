/*
 * Models one entry of the find list read by Gson, where datePlaceName and netCityName come from
 * the name and shortName keys. Its derived getters feed a multi-type adapter: itemType picks the
 * layout, cityName normalizes the city and showImg combines image with image_mask.
 */
package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.melsatix.core.data.CommonInfo

/**
 * 发现列表
 */
class FindItem(
    val budget: String = "",  //预约预算
    val cityId: String = "",  //预约城市ID
    val countNum: Int = 0,  //预约次数
    val dateType: Int = 1,  //预约类型
    val time: String = "",  //预约时间戳
    val type: Int = 1,      //1是添加的地点，2是下订单的地点
    @SerializedName("name")
    var datePlaceName: String = "",  //添加或预约的地点
    val endTime: String = "",
    val image: String = "",
    val image_mask: String = "",
    val nick: String = "",
    val scenic: List<Scenic> = listOf(),
    val sex: Int = 1,
    //添加的城市名字
    @SerializedName("shortName")
    var netCityName: String? = "",
    var cityBgRes: Int? = null,
    //判断是不是我的位置
    var isMyLocation: Boolean = false,
    var isAddressError: Boolean = false
) : MultiItemEntity {

    /**
     * Reads isMyLocation on every call, so flipping that var switches the entry between type 100
     * and type 200.
     */
    override val itemType: Int
        get() = if (isMyLocation) {
            100
        } else {
            200
        }

    val cityName: String?
        get() = if (netCityName.isNullOrBlank()) {
            ""
        } else {
            netCityName
        }

    val showImg: String
        get() = CommonInfo.getOtherHeader(image, image_mask)


    data class Scenic(
        val id: String,
        val name: String
    )
}
