/*
 * Pairs a name with an image string, both required and non-null.
 */
package com.melsatix.core.bean

data class TJScenicItem(
    val name: String,
    val tjImage: String
)
