/*
 * Holds one dynamic-feed entry parsed from JSON; Gson maps the creatTime and mask_path keys onto
 * Kotlin names, and dType doubles as the multi-type adapter's item type.
 */
package com.melsatix.core.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class DynamicItem(
    val type: String?,
    val id: Int,
    val name: String,
    val photos: String?,
    @SerializedName("creatTime")
    val createTime: String,
    val gdCode: String?, // 高德poi code(美食分类用)
    val from: String?,
    val to: String?,
    @SerializedName("mask_path")
    val maskPath: String?,
    val openMaskAuto: Int = 0,
    val budget: String?,
    val path: String?,
    val time: String?,
    val video: String?,
    val invitationType: Int?,
    val inId: String,
    val dType: Int, //type=1 专题公益会， type=0 活动
    var sign: Int? //0 未报名，1 已报名
) : MultiItemEntity {
    /**
     * Each dType value needs its own registered layout in the adapter.
     */
    override val itemType: Int get() {
        return dType
    }
}
