/*
 * An image entry with its URL, a changeable face position and state, and a type.
 */
package com.melsatix.common.bean

data class SeeItem(
    val url: String,
    var imageFacePosition: String,
    var state: Int = 0,
    val type: Int = 0, //0 图片 ， 1 港澳通行证背面
    val uid: String? = ""
)
