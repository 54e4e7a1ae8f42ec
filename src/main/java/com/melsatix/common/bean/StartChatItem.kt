/*
 * Holds a required integer status plus nullable money, message and count values.
 */
package com.melsatix.common.bean

data class StartChatItem(
    val status: Int,
    val money: Double?,
    val msg:String?,
    val num:Int?
)
