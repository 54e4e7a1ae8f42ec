/*
 * Pairs a non-null banner path string with a url string.
 */
package com.melsatix.core.bean

data class BannerItem(
    val path: String,
    val url: String
)
