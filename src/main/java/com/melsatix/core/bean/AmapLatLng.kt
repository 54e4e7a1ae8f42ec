/*
 * Carries a location lookup response: status, info texts and locations string.
 */
package com.melsatix.core.bean

data class AmapLatLng(
    val status:Int,
    val info:String,
    val infocode:String,
    val locations:String
)
