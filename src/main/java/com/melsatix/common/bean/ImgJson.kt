package com.melsatix.common.bean

/**
 * Sent as the errMsg of pushError when an uploaded picture comes back broken: the user's appKey
 * and the picture as Base64.
 */
data class ImgJson(
    val appKey: String,
    val base64: String?
)
