package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 *  描述：心实体
 *
 **/
data class HeartItem(
    val id : Int = 0,
    @SerializedName("appkey")
    val appKey : String = "",
    val image : String = "",//心图
    @SerializedName("image_mask")
    val imageMask : String = "",//遮罩图
    val nick: String = "",//心 姓名
    var isCheck : Boolean = true,//否选中
    var msg : String = "",//评论
)
