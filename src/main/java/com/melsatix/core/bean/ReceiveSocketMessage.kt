package com.melsatix.core.bean

/**
 * 描述：从发送端收到的消息
 */
data class ReceiveSocketMessage(
        val type: Int,
        val from: ReceiveFrom? = null,
        val to: String,
        val data: MessageData,
        val msgType: Int,
        val sendTime: String,
        val flag: String
)
