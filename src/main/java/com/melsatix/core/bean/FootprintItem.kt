/*
 * Immutable entry pairing an integer id with a cityName; location defaults to false.
 */
package com.melsatix.core.bean

data class FootprintItem(
    val id: Int,
    val location: Boolean = false,
    val cityName: String
)
