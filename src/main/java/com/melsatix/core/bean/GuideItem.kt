/*
 * Pairs an integer src with a desc; only check can change later.
 */
package com.melsatix.core.bean

data class GuideItem(
    val src: Int,
    val desc: String = "",
    var check: Boolean = false,
)
