/*
 * Immutable value: integer status plus province, city, adcode and rectangle strings.
 */
package com.melsatix.common.bean

data class IpNet(
    val status: Int,
    val province: String,
    val city: String,
    val adcode: String,
    val rectangle: String
)
