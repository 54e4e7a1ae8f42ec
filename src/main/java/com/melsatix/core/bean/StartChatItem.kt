/*
 * Pairs a required status with an optional amount, message and count.
 */
package com.melsatix.core.bean

data class StartChatItem(
    val status: Int,
    val money: Double?,
    val msg: String?,
    val num: Int?
)
