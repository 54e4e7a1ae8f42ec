/*
 * Declares the connect, reconnect, logout and send operations of a socket client.
 */
package com.melsatix.common.data.net.socket

import com.melsatix.common.bean.SendSocketMessage

interface ISocketClient {
    fun reConnect()
    fun logout()
    fun connect()
    fun send(chat: SendSocketMessage): Boolean
}
