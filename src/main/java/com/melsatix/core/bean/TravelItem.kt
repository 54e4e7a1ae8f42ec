/*
 * A named group of sub-entries, each a name with strings, plus a mutable check flag.
 */
package com.melsatix.core.bean

data class TravelItem(
    val name: String,
    val list: List<TravelItemItem>,
    var check: Boolean = false,
) {
    data class TravelItemItem(
        val name: String,
        val list: List<String>
    )
}
