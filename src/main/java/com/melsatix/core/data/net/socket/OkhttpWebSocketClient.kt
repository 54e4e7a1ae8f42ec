/*
 * Holds one shared OkHttp WebSocket connection to RetrofitFactory.socketUrl and drives a heartbeat
 * on the main looper. connect() opens the socket with a listener built from the app database's
 * chat DAOs and schedules a tick 30 seconds later. Each tick sends a type-3 message while
 * connected, otherwise reconnects, then reschedules itself. logout() cancels the socket and
 * removes pending ticks. This class sets only IDLE and LOGOUT itself, so CONNECTED has to arrive
 * through the public state setter.
 */
package com.melsatix.core.data.net.socket

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.gson.Gson
import com.melsatix.core.bean.SendSocketMessage
import com.melsatix.core.data.db.AppDatabase
import com.melsatix.core.data.net.RetrofitFactory

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

class OkhttpWebSocketClient private constructor() : ISocketClient {

    companion object {
        private const val HeartPackageTimeInterval: Long = 30000   //心跳间隔 30s

        private const val TAG = "OkhttpWebSocketClient"

        /**
         * Clearing this handler with removeCallbacksAndMessages(null) in connect and logout keeps
         * at most one pending heartbeat tick.
         */
        private val handler = @SuppressLint("HandlerLeak")
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // Runs on the main thread and goes through getInstance, which creates the lazy
                // singleton if needed.
                getInstance().sendHeart()
                //30s 后再发送心跳
                sendMessageDelayed(Message.obtain(), HeartPackageTimeInterval)
            }
        }

        private val okhttpWebSocketClient: OkhttpWebSocketClient by lazy { OkhttpWebSocketClient() }

        @JvmStatic
        fun getInstance(): OkhttpWebSocketClient = okhttpWebSocketClient
    }

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    private val request: Request by lazy { Request.Builder().url(RetrofitFactory.socketUrl).build() }


    //网络连接状态
    enum class SocketState(value: Int) {
        IDLE(0),        //空闲
        CONNECTED(1),   //已连接
        LOGOUT(2),
    }

    @Volatile
    var socketState: SocketState = SocketState.IDLE
        private set

    @Volatile
    private var webSocket: WebSocket? = null

    var isCreate: Boolean = false
    /**
     * The public setter here is the only way outside this class to change socketState, for example
     * to CONNECTED.
     */
    var state: SocketState
        get() {
            return socketState
        }
        set(value) {
            socketState = value
        }

    override fun logout() {
        isCreate = false
        socketState = SocketState.LOGOUT
        webSocket?.cancel()
        handler.removeCallbacksAndMessages(null)
        webSocket = null
    }

    override fun connect() {
        if (socketState == SocketState.CONNECTED && webSocket != null) {
            return
        }
        // Resetting to IDLE makes send() refuse messages until the state is set to CONNECTED
        // again.
        socketState = SocketState.IDLE
        isCreate = true
        val webSocketListener by lazy {
            with(AppDatabase.getInstance()) {
                OkhttpWebSocketListener(this@OkhttpWebSocketClient, chatUserInfoDao(), chatDao())
            }
        }
        webSocket = okHttpClient.newWebSocket(request, webSocketListener)
        handler.removeCallbacksAndMessages(null)
        // The first heartbeat fires 30 seconds after connecting.
        handler.sendMessageDelayed(Message.obtain(), HeartPackageTimeInterval)
    }

    override fun reConnect() {
        connect()
    }

    override fun send(chat: SendSocketMessage): Boolean {
        // WebSocket.send returning true means only that OkHttp queued the text; false also covers
        // a null socket.
        if (socketState == SocketState.CONNECTED) {
            val sendSocketJson = Gson().toJson(chat)
            val send: Boolean = webSocket?.send(sendSocketJson) ?: false
            return send
        }
        return false
    }


    //发送心跳
    private fun sendHeart() {
        if (webSocket != null && socketState == SocketState.CONNECTED) {
            send(SendSocketMessage(3))
        } else {
            // A socket still not CONNECTED when a tick fires triggers a fresh connect().
            socketState = SocketState.IDLE
            reConnect()
        }
    }

}
