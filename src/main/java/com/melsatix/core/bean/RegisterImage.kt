package com.melsatix.core.bean

/**
 * 描述：保存上传图片的返回值
 */
data class RegisterImage(
        var srcImage: String,
        var maskImage: String? = null
)
