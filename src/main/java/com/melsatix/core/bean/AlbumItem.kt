package com.melsatix.core.bean

import com.google.gson.annotations.SerializedName

/**
 * The face position defaults to "0,0" as "width,height" for drawing the mosaic over the blurred
 * image; parse it as two comma separated numbers.
 */
class AlbumItem(
        val image:String,
        val id:Long,
        @SerializedName("image_mask")
        val imageMask:String? = null,//模糊图
        val type:Int,//1 是相册看封面 2 是相册看照片
        var imageFacePosition:String = "0,0",//高斯模糊后 人脸分析位置 width,height  用于绘制马赛克
)
