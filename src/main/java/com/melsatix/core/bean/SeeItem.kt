/*
 * Holds a URL with a face position and state, both reassignable after creation.
 */
package com.melsatix.core.bean

data class SeeItem(
    val url: String, var imageFacePosition: String,
    var state: Int = 0,
    val type: Int = 0,
    val uid: String? = ""
)
