/*
 * Holds an optional count and message; either may be null.
 */
package com.melsatix.core.bean

data class StartChatResultItem(
    val num: Int?,
    val msg: String?
)
