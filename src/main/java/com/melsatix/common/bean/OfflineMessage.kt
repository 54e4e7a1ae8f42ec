/*
 * Represents a message received while offline and turns it into a chat-list entry owned by the
 * current user.
 */
package com.melsatix.common.bean

import com.melsatix.common.bean.MsgType.Companion.socketType2msgType
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.ChatUserInfo

data class OfflineMessage(
    val from: String,//发送者
    val num: Int,//数量
    val msgId: String,//消息id
    val type: Int,//消息分类
    val msgType: Int,//消息类型
    val sendTime: String = "",//发送时间
    val data: String,//消息内容
    val fromData: ReceiveFrom?,
){
    /**
     * Copies sender fields from fromData, using empty strings for appKey and nick when fromData is
     * null, then sets newCount to num after construction.
     */
    fun toChatUserList() = ChatUserInfo(
        appKey = fromData?.appKey.orEmpty(),
        nick = fromData?.nick.orEmpty(),
        lastTime = sendTime,
        lastMsgType = socketType2msgType(msgType),
        lastMessageContent = data,
        header = fromData?.image,
        header_mask = fromData?.image_mask,
        userType = if (type == 4) 1 else 0,//是否免费咨询消息
        chat2UserAppKey = CommonInfo.getUserInfo()?.appKey.orEmpty()
    ).apply { newCount = num }
}
