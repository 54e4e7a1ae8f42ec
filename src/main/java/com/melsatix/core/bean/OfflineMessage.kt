/*
 * Carries one offline message summary and converts it into a ChatUserInfo row, taking the sender
 * fields from fromData and tagging the row with the current user's appKey.
 */
package com.melsatix.core.bean

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.utilities.SupportUtil

data class OfflineMessage(
    val from: String,
    val num: Int,
    val msgId: String,
    val type: Int,
    val msgType: Int,
    val sendTime: String = "",
    val data: String,
    val fromData: ReceiveFrom?
) {
    /**
     * A null fromData gives an empty appKey and nick and null images rather than failing. A type
     * of 4 sets that flag argument to 1, and any other type sets it to 0.
     */
    fun toChatUserList(): ChatUserInfo {
        return ChatUserInfo(
            fromData?.appKey ?: "",
            fromData?.nick ?: "",
            sendTime,
            SupportUtil.getMessageType(msgType),
            data,
            0,
            fromData?.image,
            fromData?.image_mask,
            num,
            0,
            if (type == 4) 1 else 0,
            userAppKey = CommonInfo.userInfo?.appKey ?: ""
        )
    }
}
