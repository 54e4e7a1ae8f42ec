/*
 * Represents one offline message record that converts into a stored Chat row.
 */
package com.melsatix.common.bean

import com.melsatix.common.bean.MsgType.Companion.socketType2msgType
import com.melsatix.common.data.db.Chat

data class OfflineMessageItem(
    val id: String,
    val from: String,
    val msgType: Int,
    val data: String,
    val sendTime: String,
    val nick: String,
    val image: String

) {
    /**
     * Arguments are positional: appKey, converted msgType, data, sendTime, then an empty string.
     */
    fun toChat(appKey: String) = Chat(
        appKey,socketType2msgType(msgType),data,sendTime,""
    )
}
