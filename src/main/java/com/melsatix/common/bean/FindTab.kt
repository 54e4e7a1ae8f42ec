/*
 * Describes one tab; tabSelect and check can change after construction.
 */
package com.melsatix.common.bean

data class FindTab(
    val tabName: String,
    val tabNormal: Int,
    var tabSelect: Int,
    var check: Boolean,
    val type: Int
)
