/*
 * Immutable record of a profile's image, age, distance, nickname, message.
 */
package com.melsatix.core.bean

data class BrowserWoman(
    val image:String,
    val age: Int,
    val distance: Long,
    val nick: String,
    val msg: String
)
