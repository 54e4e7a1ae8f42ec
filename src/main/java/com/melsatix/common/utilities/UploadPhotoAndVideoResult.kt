package com.melsatix.common.utilities

/**
 *  * @param type 上传类型，1：照片 2：视频
 */
data class UploadPhotoAndVideoResult(
    val success: Boolean,
    val type: Int,
    val url: String,
    val maskUrl: String = "",
)
