package com.melsatix.core.data.net.socket

import com.melsatix.core.bean.SendSocketMessage

/**
 * WebSocket 接口
 */
interface ISocketClient {
    //断开连接
    fun logout()

    //创建socket连接
    fun connect()

    //重连
    fun reConnect()

    //发送消息
    fun send(chat: SendSocketMessage): Boolean

}
