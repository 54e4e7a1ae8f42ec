/*
 * Pairs a nullable count with a nullable message; either may be null.
 */
package com.melsatix.common.bean

data class StartChatResultItem(
    val num:Int?,
    val msg:String?
)
