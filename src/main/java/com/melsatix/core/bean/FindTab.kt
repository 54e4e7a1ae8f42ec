/*
 * Describes one find tab; tabSelect and check stay mutable so selection can change in place.
 */
package com.melsatix.core.bean

data class FindTab(
    val tabName: String,
    val tabNormal: Int,
    var tabSelect: Int,
    var check: Boolean,
    val type: Int
)
