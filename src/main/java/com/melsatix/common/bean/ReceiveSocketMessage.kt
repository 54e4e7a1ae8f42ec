/*
 * Models one received socket message; the sender may be absent, so from defaults to null.
 */
package com.melsatix.common.bean

data class ReceiveSocketMessage(
        val type: Int,
        val from: ReceiveFrom? = null,
        val to: String,
        val data: MessageData,
        val msgType: Int,
        val sendTime: String,
        val flag: String
)
