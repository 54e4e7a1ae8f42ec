/*
 * Holds a message text with a count that defaults to 10 and a nullable status.
 */
package com.melsatix.core.bean

data class MessageData(
    val msg: String,
    val msgNum: Int = 10,
    val status: Int? = null
)
