/*
 * Opens the chat screen, sends chat messages and remembers red-packet state for the current user.
 * chat() packs its arguments into an Intent for ChatActivity. sendSocketMsg pushes a message to
 * the socket, stores it in the chat repository on a background coroutine and broadcasts it to the
 * chat list. The red-packet helpers keep per-packet data in SPUtils preferences, under keys
 * prefixed with the logged-in user's appKey.
 */
package com.melsatix.common.ui.message.chat

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.blankj.utilcode.util.SPUtils
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.find.task.SendFindTaskActivity
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solbevel.solution.delegate.set

class ChatHelper {
    companion object {


        public fun chat(
            ctx: Context,
            nick: String? = "",
            header: String? = "",
            appKey: String? = "",
            uID: String? = "",
            msg: String? = "",
            msgEditByUser: Boolean = true,
            msgType: Int = MsgType.SELF_TEXT.value,
            sendRedPacket: Boolean = false,
            isService: Boolean = false,
            userType: Int = 0,//用户类型 0,用户 1 客服
        ) {
            // Null arguments become empty strings, so every string extra is present even when the
            // caller passes nothing.
            val intent = Intent(ctx, ChatActivity::class.java)
            intent["chat_name"] = nick ?: ""
            intent["chat_header"] = header ?: ""
            intent["chat_key"] = appKey ?: ""
            intent["uid"] = uID ?: ""
            intent["chat_message"] = msg ?: ""
            intent["msgEditByUser"] = msgEditByUser
            intent["msg_type"] = msgType
            // A chat counts as a service chat if either flag says so: isService=false with
            // userType=1 still gives true.
            intent["is_service"] = isService || userType == 1
            intent["send_red_packet"] = sendRedPacket
            ctx.startActivity(intent)
        }

        public fun setRedComplete(packetID: String) {
            // A mutable copy is needed because the stored set is returned as a read-only Set.
            // Adding an ID that is already present leaves the set unchanged.
            val soFarSet = getRedCompleteSet().toMutableSet()
            soFarSet.add(packetID)
            // The key is scoped by the current user's appKey, so each account keeps its own set.
            // The !! throws when no userInfo is loaded.
            SPUtils.getInstance().put(CommonInfo.userInfo!!.appKey + "_RedComplete_Set", soFarSet)
        }


        /**
         * Returns an empty set when nothing has been saved for this user yet.
         */
        public fun getRedCompleteSet(): Set<String> {
            return SPUtils.getInstance()
                .getStringSet(CommonInfo.userInfo!!.appKey + "_RedComplete_Set", setOf())
        }

        public fun setRedGetTime(packetID: String, time: Long) {
            SPUtils.getInstance()
                .put(CommonInfo.userInfo!!.appKey + "_redGetTime_" + packetID, time)
        }

        /**
         * Returns 0L for a packet whose time was never recorded.
         */
        public fun getRedGetTime(packetID: String): Long {
            return SPUtils.getInstance()
                .getLong(CommonInfo.userInfo!!.appKey + "_redGetTime_" + packetID, 0L)
        }

        public fun sendSocketMsg(chat: Chat, toNick: String, toAppKey: String) {
            //发送给服务器
            val sendMsgBean = SendSocketMessage(
                type = 2,
                data = chat.data,
                to = toAppKey,
                msgType = MsgType.msgType2SocketType(chat.msgType),
                flag = chat.flag
            )

            // The send comes first. The save then runs asynchronously on the IO dispatcher, so the
            // LiveDataBus post below can reach listeners before the message is stored.
            OkhttpWebSocketClient.getInstance().send(sendMsgBean)
            MeetYouApplication.appScope.launch(Dispatchers.IO) {
                InjectorFactory.provideChatRepository().saveMessage(chat, toNick, "")
            }
            LiveDataBus.with<Chat>("event_chat_insert_msg_2_adapter").postValue(chat)
        }

        fun sendOne2OneRedPacket(ctx: Context, userNick: String, uID: String, userAppKey: String) {
            //只有男用户可打开
            if (CommonInfo.isWoman())
                Toast.makeText(ctx, "仅男性用户可用", Toast.LENGTH_SHORT).show()
            else
                SendFindTaskActivity.startOne2One(ctx, userNick, uID, userAppKey)
        }

        /**
         * Unlike sendSocketMsg, this only saves the message locally. Nothing is sent over the
         * socket or posted to LiveDataBus.
         */
        public fun sendRedPacketSocketMsg(chat: Chat, toNick: String, toAppKey: String) {
            MeetYouApplication.appScope.launch(Dispatchers.IO) {
                InjectorFactory.provideChatRepository().saveMessage(chat, toNick, "")
            }
        }
    }
}
