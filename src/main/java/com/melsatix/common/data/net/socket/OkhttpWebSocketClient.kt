/*
 * Keeps one shared WebSocket connection with a heartbeat loop on the main looper. connect opens
 * the socket with a listener built from the chat database DAOs, then starts a handler loop. Every
 * 30 seconds that loop either sends a type 3 message or reconnects when the socket is missing or
 * not CONNECTED. logout cancels the socket and stops the loop. Nothing in this class sets
 * CONNECTED, so send only works once the state is set through the public setter.
 */
package com.melsatix.common.data.net.socket

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.data.net.RetrofitFactory
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient.SocketState.*

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class OkhttpWebSocketClient private constructor() : ISocketClient {
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .build()
    }
    private val request by lazy {
        Request.Builder()
            .url(RetrofitFactory.socketUrl)
            .build()
    }

    /**
     * Volatile so a write made on one thread is seen by the heartbeat running on the main looper.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    //socket连接状态
    enum class SocketState(value: Int) {
        IDLE(0), CONNECTED(1), LOGOUT(2)
    }

    @Volatile
    var socketState: SocketState = IDLE
        private set
    /**
     * Public alias whose setter gets around socketState's private setter, so other classes can
     * change the state.
     */
    var state: SocketState
        get() = socketState
        set(value) {
            socketState = value
        }
    var isCreate: Boolean = false

    /**
     * Each message sends a heartbeat and then reposts itself, so the loop keeps going until
     * removeCallbacksAndMessages clears it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            sendHeart()
            sendMessageDelayed(Message.obtain(), HeartPackageTimeInterval)
        }
    }

    //登出
    override fun logout() {
        isCreate = false
        socketState = LOGOUT
        webSocket?.cancel()
        // Clearing the queue stops the heartbeat, so no automatic reconnect follows a logout.
        handler.removeCallbacksAndMessages(null)
        webSocket = null
    }

    //连接
    override fun connect() {
        // A CONNECTED socket that is still present is kept; in every other case a new one is
        // opened.
        if (socketState == CONNECTED && webSocket != null) return
        socketState = IDLE
        isCreate = true
        val listener = lazy {
            val database = AppDatabase.getInstance()
            OkhttpWebSocketListener(this, database.chatUserInfoDao(), database.chatDao())
        }
        webSocket = okHttpClient.newWebSocket(request, listener.value)
        handler.apply {
            // Clearing pending messages first keeps repeated connects from starting a second
            // heartbeat loop. The first tick comes 30000 ms later.
            removeCallbacksAndMessages(null)
            sendMessageDelayed(Message.obtain(), 30000)
        }
    }

    //重连
    override fun reConnect() {
        connect()
    }

    //发送消息
    override fun send(chat: SendSocketMessage): Boolean {
        // Returns false without sending when the state is not CONNECTED or the socket is null;
        // otherwise returns the WebSocket's own send result.
        return if (socketState == CONNECTED) {
            val message = Gson().toJson(chat)
            webSocket?.send(message) ?: false
        } else false
    }

    //每30秒发送一次心跳包
    private fun sendHeart() {
        // A socket still handshaking when the 30 s tick fires is not CONNECTED yet, so it gets
        // reopened.
        if (webSocket == null || socketState != CONNECTED) {
            //未连接，重连
            socketState = IDLE
            reConnect()
        } else {
            send(SendSocketMessage(type = 3))
        }
    }


    companion object {
        private const val TAG = "OkhttpWebSocketClient"
        private const val HeartPackageTimeInterval = 30 * 1000L

        /**
         * JvmName gives Java callers instance(); getInstance returns the same lazily created
         * object.
         */
        @get:JvmName("instance")
        val instance: OkhttpWebSocketClient by lazy { OkhttpWebSocketClient() }
        fun getInstance() = instance
    }
}
