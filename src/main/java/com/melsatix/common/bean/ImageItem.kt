package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 *  描述：图控件
 *       图片地址
 *       mask 地址
 *
 **/
data class ImageItem(
    val image : String,
    @SerializedName("image_mask")
    val imageMask: String?
)
