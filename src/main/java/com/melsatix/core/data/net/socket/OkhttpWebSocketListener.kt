package com.melsatix.core.data.net.socket

import android.util.Log
import com.google.gson.Gson
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.bean.ReceiveSocketMessage
import com.melsatix.core.bean.SendSocketMessage
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.Chat
import com.melsatix.core.data.db.ChatDao
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.data.db.ChatUserInfoDao
import com.melsatix.core.event.EventBus
import com.melsatix.core.utilities.SupportUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class OkhttpWebSocketListener(
  private val okhttpWebSocketClient: OkhttpWebSocketClient,
  private val chatUserInfoDao: ChatUserInfoDao,
  private val chatDao: ChatDao
) :
    WebSocketListener() {
  private val TAG = "OkhttpWebSocketListener"

  override fun onOpen(webSocket: WebSocket, response: Response) {
    //发送消息
    val sendSocketMessage = SendSocketMessage()
    val message = Gson().toJson(sendSocketMessage)
    webSocket.send(message)
    Log.e(TAG, "链接")
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    Log.e(TAG, "关闭")
    if (okhttpWebSocketClient.state != OkhttpWebSocketClient.SocketState.LOGOUT){
      okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.IDLE
      okhttpWebSocketClient.reConnect()
    }
  }

  override fun onFailure(
    webSocket: WebSocket, t: Throwable,
    response: Response?
  ) {
    t.printStackTrace()
    okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.IDLE
    Log.e(TAG, response?.message ?: "异常")
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    Log.e("onMessage", text)
    try {
      val message = Gson().fromJson(text, ReceiveSocketMessage::class.java)
      when (message.type) {
        //链接成功
        0 -> {
          okhttpWebSocketClient.state = OkhttpWebSocketClient.SocketState.CONNECTED
        }
        //收到信息
        2 -> {
          message.from?.let {

            val chat = Chat(
                it.appKey,
                SupportUtil.getMessageType(message.msgType),
                message.data.msg,
                message.sendTime,
                message.flag,
                fromId = 2
            )
            chat.msgCount = message.data.msgNum
            //检查是否有注册 发送
            val eventBus = EventBus.getInstance()
            if (eventBus.hasKey(message.from.appKey)) {
              eventBus.with<Chat>(message.from.appKey)
                  .postValue(chat)
            } else {
              chat.newMessage = true
            }
            dealReceiveMsg(message, chat)
          }
        }
        //收到推送
        4 -> {
          when (message.data.status) {
            //客服不在
            -1 -> {
              CommonInfo.serverIsOnline = false
              CommonInfo.welcomeMessage = message.data.msg
              val eventBus = EventBus.getInstance()
              if (eventBus.hasKey("customer_service_message")) {
                eventBus.with<Any>("customer_service_message")
                    .postValue(message.data)
              }
            }
            //服务正常
            1 -> {
              CommonInfo.serverIsOnline = true
              CommonInfo.serKey = message.from!!.appKey
              CommonInfo.welcomeMessage = message.data.msg
              val eventBus = EventBus.getInstance()
              if (eventBus.hasKey("customer_service_message")) {
                eventBus.with<Any>("customer_service_message")
                    .postValue(message.data)
              }

              updateCustomer(message)
            }
            2 -> {
              EventBus.getInstance()
                  .with<String>("msg_send_success")
                  .postValue(message.flag + ":0")
              updateMsgState(message.flag, 1)
            }
            //消息记录 入库
            3 -> {
              updateCustomer(message)
            }
          }
        }
        -1 -> {
          //消息发生失败
          val eventBus = EventBus.getInstance()
          if (eventBus.hasKey("msg_send_error")) {
            eventBus.with<ReceiveSocketMessage>("msg_send_error")
                .postValue(message)
          }
          updateMsgState(message.flag, 2)
          Log.e("消息发送失败", message.data.msg)
        }
        1 -> {
          //消息发送成功
          val eventBus = EventBus.getInstance()
          if (eventBus.hasKey("msg_send_success")) {
            eventBus.with<String>("msg_send_success")
                .postValue(message.flag + ":" + message.data.msgNum)
          }
          updateMsgState(message.flag, 1)
        }

        6 -> {
          //对方正在输入
          val eventBus = EventBus.getInstance()
          if (eventBus.hasKey("msg_send_need_alert")) {
            eventBus.with<ReceiveSocketMessage>("msg_send_need_alert")
                .postValue(message)
          }

        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  private fun updateMsgState(flag: String, type: Int) {
    GlobalScope.launch(Dispatchers.IO) {
      chatDao.updateMsgState(flag, type)
    }
  }

  private fun updateCustomer(message: ReceiveSocketMessage) {
    GlobalScope.launch(Dispatchers.IO) {
      message.from?.let { from ->
        val chatPerson = chatUserInfoDao.selectCustomerServer() ?: return@launch
        when (message.data.status) {
          //消息记录 入库
          3 -> {
            val messageType = SupportUtil.getMessageType(message.msgType)
            var newCount = 1

            val eventBus = EventBus.getInstance()
            if (eventBus.hasKey(CommonInfo.serKey)) {
              newCount = 0
            }
            //有供应商发来的信息
            chatPerson.newCount += newCount
            chatPerson.lastMsgType = messageType
            chatPerson.lastMessageContent = message.data.msg
            chatPerson.lastTime = message.sendTime
            chatUserInfoDao.update(chatPerson)
            val chat = Chat(
                "1"
                , messageType,
                message.data.msg,
                message.sendTime,
                message.flag,
                newMessage = newCount==1
            )
            chatDao.insert(chat)
            //通知聊天窗口
            val eventBus1 = EventBus.getInstance()
            if (eventBus1.hasKey(from.appKey)) {
              eventBus1.with<Chat>(from.appKey)
                  .postValue(chat)
            }
          }
        }

      }
    }
  }

  private fun dealReceiveMsg(
    message: ReceiveSocketMessage,
    chat: Chat
  ) {
    val from = message.from
    if (from != null) {
      GlobalScope.launch(Dispatchers.IO) {
        //插入聊天数据库
        chatDao.insert(chat)
        var newCount = 0
        if (chat.newMessage) {
          newCount++
        }
        //插入或者更新聊天人列表
        val select = chatUserInfoDao.select(chat.appKey)
        if (select != null) {
          select.apply {
            lastMessageContent = chat.data
            lastTime = chat.time
            lastMsgType = chat.msgType
            header = from.image
            header_mask = from.image_mask
            this.newCount += newCount
          }

          chatUserInfoDao.update(select)
        } else {
          //插入
          val chatInfo = ChatUserInfo(
              from.appKey,
              from.nick ?: "",
              chat.time,
              chat.msgType,
              chat.data,
              1,
              from.image,
              from.image_mask,
              newCount
          )
          chatUserInfoDao.insert(chatInfo)
          EventBus.getInstance().with<String>("receive_new_user_message")
              .postValue(from.appKey)
          MeetYouApplication.getSp().edit().putInt(from.appKey, chat.msgCount).apply()
        }
      }
    }
  }

}
