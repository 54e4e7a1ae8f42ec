/*
 * Banner entry pairing an image path with its link url.
 */
package com.melsatix.common.bean

data class BannerItem(
    val path: String,
    val url: String
)
