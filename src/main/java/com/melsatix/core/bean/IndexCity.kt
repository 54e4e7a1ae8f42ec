/*
 * Immutable pair of a value string and its cursor string.
 */
package com.melsatix.core.bean

data class IndexCity(
    val value: String,
    val cursor: String
)
