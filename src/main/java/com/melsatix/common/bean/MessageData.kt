/*
 * Message text with a count that defaults to 10 and an optional status.
 */
package com.melsatix.common.bean

data class MessageData(val msg : String,
                            val msgNum : Int = 10,
                            val status: Int? = null)
