package com.melsatix.common.data.net.socket

import android.util.Log

import com.google.gson.Gson
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.MessageData
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.ReceiveSocketMessage
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.db.ChatDao
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.data.db.ChatUserInfoDao
import com.melsatix.common.event.EventBus
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.adapter.ChatAdapter
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.gson
import com.melsatix.common.utilities.toJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * OkHttp WebSocket callbacks for the chat socket. Drives the client's state machine and routes
 * each incoming frame by its type to the event buses and the local chat database.
 */
class OkhttpWebSocketListener constructor(private val okhttpWebSocketClient: OkhttpWebSocketClient,val chatUserInfoDao: ChatUserInfoDao,val chatDao: ChatDao) : WebSocketListener() {

    private val TAG = "OkhttpWebSocketListener"


    /**
     * Sends a default SendSocketMessage as soon as the socket opens. The state is not set to
     * CONNECTED here; that happens only when a type 0 heartbeat reply arrives.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val say = SendSocketMessage()
        val data = Gson().toJson(say)
        webSocket.send(data)
        Log.e(TAG, "链接")
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.e(TAG, "关闭")
        // A close that ends in LOGOUT must not reconnect, or logging out would reopen the socket.
        // Any other close resets the state to IDLE and reconnects at once.
        if (okhttpWebSocketClient.socketState != OkhttpWebSocketClient.SocketState.LOGOUT) {
            okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.IDLE
            okhttpWebSocketClient.reConnect()
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.printStackTrace()
        // On failure the state drops to IDLE but no reconnect is started from here.
        okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.IDLE
        Log.e(TAG, response?.message ?: "异常")

    }


    override fun onMessage(webSocket: WebSocket, text: String) {
        Log.e("onMessage", text)
        // A frame that does not parse, or that throws while being handled, is printed and dropped,
        // so one bad frame never ends the listener.
        try {
            val result: ReceiveSocketMessage = Gson().fromJson(text,ReceiveSocketMessage::class.java)
            when (result.type) {
                //心跳
                0 -> {
                    okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.CONNECTED
                }
                //聊天
                2 -> {
                    if (result.from != null) {

                        val chat = Chat(
                            result.from!!.appKey,
                            MsgType.socketType2msgType(result.msgType),
                            result.data.msg,
                            result.sendTime,
                            result.flag,
                            false,
                            1
                        )
                        //红包
                        if (chat.msgType == MsgType.RED.value) {
                            // Only completed red-packet frames are diverted. They update the
                            // stored packet, are never inserted as a chat row, and do not touch
                            // the unread count.
                            val redBean: ChatAdapter.RedBean = gson.fromJson(chat.data, ChatAdapter.RedBean::class.java)
                            if (redBean.isComplete) {
                                MeetYouApplication.appScope.launch(Dispatchers.IO) {
                                    if(redBean.isConfirm){
                                        ChatHelper.setRedComplete(redBean.packetID)
                                    }else{
                                        ChatHelper.setRedGetTime(redBean.packetID,System.currentTimeMillis())
                                    }
                                    // The 80 ms pause lets the packet update settle before the
                                    // refresh event is posted on the main thread.
                                    delay(80)
                                    withContext(Dispatchers.Main){
                                        LiveDataBus.with<Chat>("event_chat_red_need_refresh").postValue(chat)
                                    }
                                }
                                // This returns from onMessage itself, so msgCount, the per-contact
                                // bus and dealReceiveMsg are all skipped for a completed packet.
                                return
                            }
                        }
                        chat.msgCount = result.data.msgNum
                        // If a bus exists for the sender, its chat screen is taken to be listening
                        // and gets the message live. Otherwise the message is flagged new, so
                        // dealReceiveMsg adds one to the unread count.
                        val hasKey = EventBus.instance.hasKey(result.from!!.appKey)
                        if (hasKey) {
                            EventBus.instance.with<Chat>(result.from!!.appKey).postValue(chat)
                        } else {
                            chat.newMessage = true
                        }

                        dealReceiveMsg(result,chat)
                    }
                }
                //发送消息失败
                -1 -> {
                    val hasError =
                        EventBus.instance.hasKey("msg_send_error")
                    if (hasError) {
                        EventBus.instance.with<String>(
                            "msg_send_error"
                        ).postValue(result.flag)
                    }
                    val needClose =
                        EventBus.instance.hasKey("msg_send_error_need_close_chat")
                    if (needClose) {
                        EventBus.instance.with<ReceiveSocketMessage>(
                            "msg_send_error_need_close_chat"
                        ).postValue(result)
                    }
                    // State 2 is written for a failed send and state 1 for a successful one. The
                    // row is matched by the message flag.
                    updateMsgState(result.flag,2)
                    Log.e("消息发送失败", result.data.msg)
                }
                //发送消息成功
                1 -> {
                    val sendSucc =
                        EventBus.instance.hasKey("msg_send_success")
                    if (sendSucc) {
                        EventBus.instance.with<String>(
                            "msg_send_success"
                        ).postValue(result.flag + ":" + result.data.msgNum)
                    }
                    updateMsgState(result.flag,1)
                }
                //客户服务回调
                4 -> {
                    when (result.data.status) {
                        1 -> {
                            CommonInfo.serverIsOnline = true;
                            // from is dereferenced with !!, so a status 1 frame without a sender
                            // throws here and is swallowed by the catch above.
                            CommonInfo.serKey = result.from!!.appKey
                            CommonInfo.welcomeMessage = result.data.msg
                            // 欢迎语
                            val needSendWel =
                                EventBus.instance.hasKey("customer_service_message")
                            if (needSendWel) {
                                EventBus.instance.with<MessageData>(
                                    "customer_service_message"
                                ).postValue(result.data)
                            }
                            updateCustomer(result)
                        }
                        -1 -> {
                            CommonInfo.serverIsOnline = false
                            CommonInfo.welcomeMessage = result.data.msg
                            // 欢迎语
                            val needSendWel =
                                EventBus.instance.hasKey("customer_service_message")
                            if (needSendWel) {
                                EventBus.instance.with<MessageData>(
                                    "customer_service_message"
                                ).postValue(result.data)
                            }
                        }
                        2 -> {
                            // Unlike the type 1 branch, this posts to msg_send_success without
                            // checking hasKey first.
                            EventBus.instance.with<String>("msg_send_success").postValue(result.flag+":0")
                            updateMsgState(result.flag,1)
                        }
                        3 -> {
                            // 客服消息
                            updateCustomer(result)
                        }
                    }

                }
                6-> {
                    if(EventBus.instance.hasKey("msg_send_need_alert")){
                        EventBus.instance.with<ReceiveSocketMessage>("msg_send_need_alert").postValue(result)
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()

        }

    }

    /**
     * Runs on GlobalScope, so the update outlives this listener and its result is not awaited.
     */
    private fun updateMsgState(flag: String,type: Int){
        GlobalScope.launch(Dispatchers.IO) {
            chatDao.updateMsgState(flag,type)
        }
    }

    private fun updateCustomer(res: ReceiveSocketMessage){

        GlobalScope.launch(Dispatchers.IO) {
            // Frames without a sender are ignored. Nothing is written unless a customer-service
            // contact row already exists.
            val from = res.from ?: return@launch
            val info = chatUserInfoDao.selectCustomerServer() ?: return@launch
            when (res.data.status) {
                3 -> {
                    val msgType = MsgType.socketType2msgType(res.msgType)

                    //消息类型。例如，图片，红包，文字，语音, 系统消息, 服务器报错...

                    var count = 0
                    // The unread count goes up only when no bus is registered for the stored
                    // service key. That is the key set by the last status 1 frame, not the one on
                    // this frame.
                    if (!EventBus.instance.hasKey(CommonInfo.serKey)) {
                        count = 1
                    }
                    info.newCount += count
                    info.lastMsgType = msgType
                    info.lastMessageContent = res.data.msg
                    info.lastTime = res.sendTime
                    chatUserInfoDao.update(info)
                    // Service messages are stored under the fixed key "1". The new flag matches
                    // whether the unread count was incremented.
                    val chat = Chat(
                        "1",
                        msgType,
                        res.data.msg,
                        res.sendTime,
                        res.flag,
                        count == 1
                    )
                    chatDao.insert(chat)

                    val needSendWel = EventBus.instance.hasKey(from.appKey)
                    if (needSendWel) {
                        EventBus.instance.with<Chat>(from.appKey).postValue(chat)
                    }
                }
            }
        }
    }

    private fun dealReceiveMsg(res: ReceiveSocketMessage,chat: Chat){
        // Returns before launching if there is no sender, so nothing is stored.
        val from = res.from ?:return

        GlobalScope.launch(Dispatchers.IO) {
            chatDao.insert(chat)
            Log.d("保存消息", chat.toJson())

            var count = 0
            if (chat.newMessage) {
                count = 1
            }

            // The chat row is inserted first. Then the contact row is created on the first message
            // from this sender, or updated for later ones.
            var info = chatUserInfoDao.select(chat.appKey)
            if (info == null) {
                val name = from.nick ?: ""
                info = ChatUserInfo(
                    from.appKey,
                    name,
                    chat.time,
                    chat.msgType,
                    chat.data,
                    1,
                    from.image,
                    from.image_mask,
                    count,
                    0,
                    0
                )
                chatUserInfoDao.insert(info)

                // Only a first contact announces the new user and seeds the sender's
                // shared-preference entry with msgCount. Later messages do not update that entry.
                EventBus.instance.with<String>("receive_new_user_message")
                    .postValue(from.appKey)

                MeetYouApplication.sp.edit().putInt(
                    from.appKey,
                    chat.msgCount
                ).apply()
            } else {
                info.lastMessageContent = chat.data
                info.lastTime = chat.time
                info.lastMsgType = chat.msgType
                info.header = from.image
                info.header_mask = from.image_mask
                // An existing contact's unread count goes up by one only for messages flagged new.
                // The nick is not refreshed here, but the avatar fields are.
                info.newCount = info.newCount + count
                chatUserInfoDao.update(info)
            }
        }
    }
}
