/*
 * Gives each chat message kind a fixed integer code, from 1 to 6.
 */
package com.melsatix.core.bean

enum class MsgType(val value: Int) {
    SELF_TEXT(1),
    OTHER_TEXT(2),
    SELF_IMAGE(3),
    OTHER_IMAGE(4),
    TIP(5),
    ILLEGAL_TIP(6)  //存放违法提醒
}
