/*
 * Holds one fetched offline chat message. toChat builds a Chat row under the caller's appKey, maps
 * msgType through SupportUtil and leaves the last field empty.
 */
package com.melsatix.core.bean

import com.melsatix.core.data.db.Chat
import com.melsatix.core.utilities.SupportUtil

data class OfflineMessageItem(
    val id: String,
    val from: String,
    val msgType: Int,
    val data: String,
    val sendTime: String,
    val nick: String,
    val image: String
) {
    fun toChat(appKey: String): Chat {
        return Chat(
            appKey,
            SupportUtil.getMessageType(msgType),
            data,
            sendTime,
            ""
        )
    }
}
