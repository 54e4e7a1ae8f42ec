package com.melsatix.common.bean

import com.google.gson.JsonElement

/**
 * 高德逆地理编码结果; regeocode is kept as the raw JSON, not parsed here.
 */
data class AmapLatLngDes(
    val status: Int,
    val info: String,
    val infocode: String,
    val regeocode: JsonElement?
)
