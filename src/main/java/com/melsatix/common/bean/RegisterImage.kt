/*
 * Pairs a source image with an optional mask image, which is null when absent.
 */
package com.melsatix.common.bean

data class RegisterImage(
    var srcImage: String,
    var maskImage: String? = null
)
