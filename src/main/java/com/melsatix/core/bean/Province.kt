/*
 * Holds a province's name together with its list of City entries.
 */
package com.melsatix.core.bean

data class Province(
    val name: String,
    val item: List<City>
)
