package com.melsatix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 相册实体类
 */
class AlbumItem (
    val id:Long,
    var image: String,
    @SerializedName(value = "image_mask")
    var imageMask: String? = null,
    val type: Int,      //1--添加照片 0--正常照片
    var imageFacePosition: String = "0,0"
)
