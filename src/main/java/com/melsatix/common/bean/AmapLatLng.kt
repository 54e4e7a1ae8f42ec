/*
 * Holds an AMap status response, with locations kept as one raw string.
 */
package com.melsatix.common.bean

data class AmapLatLng(
    val status: Int,
    val info: String,
    val infocode: String,
    val locations: String
)
