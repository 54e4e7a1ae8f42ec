/*
 * Holds one list entry parsed with Gson; "creatTime" and "mask_path" are mapped to renamed fields,
 * and the entry reports dType as its view type to a multi-type list adapter.
 */
package com.melsatix.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class DynamicItem(
    val type: String?,
    val id: Int,
    val name: String,
    val photos: String?,
    @SerializedName("creatTime")
    val createTime: String,
    val gdCode: String?,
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
    val dType: Int,
    var sign: Int?,
) : MultiItemEntity {
    /**
     * Returns dType unchanged, so each distinct dType value selects its own item layout in the
     * adapter.
     */
    override val itemType: Int
        get() = dType
}
