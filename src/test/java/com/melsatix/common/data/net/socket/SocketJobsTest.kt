package com.melsatix.common.data.net.socket

import android.os.Looper
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.bean.MsgType
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient.SocketState.CONNECTED
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.message.Chats
import com.melsatix.common.ui.message.Chats.await
import com.melsatix.common.ui.message.Chats.db
import com.melsatix.common.ui.message.Chats.server
import com.melsatix.common.ui.message.Peer
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.utilities.TimeUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The chat socket client, connected by the main screen. */
@RunWith(RobolectricTestRunner::class)
class SocketJobsTest {
    /**
     * A getter, so every use reads the current singleton instead of one captured when the test
     * object was built.
     */
    private val client get() = OkhttpWebSocketClient.instance

    @After
    fun close() = Chats.closeAll()

    /**
     * The nanoTime suffix gives each message its own flag. The acknowledgement checks below match
     * on that flag.
     */
    private fun send(to: String, text: String) =
        Chat(to, MsgType.SELF_TEXT.value, text, TimeUtil.currentString(), "s" + System.nanoTime()).also { ChatHelper.sendSocketMsg(it, "", to) }

    /** What the listener posts for an open chat, per key, as it posts it (before the sent message is stored). */
    private fun acks() = listOf("msg_send_success", "msg_send_error").associateWith { key ->
        mutableListOf<String>().also { seen -> EventBus.instance.with<String>(key).observeForever { seen += it } }
    }

    /** Sign-in frame, an incoming chat stored as a new conversation, delivery and refusal acknowledgements. */
    @Test
    fun socketSignsInStoresIncomingAndAcknowledges() {
        val me = Chats.me("13900000051", 1, "阿明")
        val her = server.signIn("13900000052", 2, "小美")
        val stranger = server.signIn("13900000053", 2, "小丽")
        Chats.main()
        await("signed in on the socket") { client.state == CONNECTED }

        val phone = Peer(her.appKey())
        phone.say(me.appKey(), "你好")
        await("the conversation stored") { db { chatUserInfoDao().select(her.appKey()) } != null }
        val info = db { chatUserInfoDao().select(her.appKey()) }!!
        assertEquals("小美" to 1, info.nick to info.newCount)
        assertEquals("你好", db { chatDao().queryList(her.appKey()) }.single().data)
        assertEquals(3, MeetYouApplication.sp.getInt(her.appKey(), -1))

        // Observers are registered before the send, so no acknowledgement can be posted before
        // anyone listens.
        val acks = acks()
        val sent = send(her.appKey(), "在的")
        assertEquals("在的", phone.next(2)["data"].asJsonObject["msg"].asString)
        val left = Chats.record(me)["chatChances"].asInt
        // A delivery acknowledgement is the flag, a colon, then the chances left. For example,
        // flag "s123" with 4 chatChances left gives "s123:4".
        await("delivered") { acks.getValue("msg_send_success").contains("${sent.flag}:$left") }
        val refused = send(stranger.appKey(), "你好")
        // A refusal carries the flag alone, with no count.
        await("refused") { acks.getValue("msg_send_error").contains(refused.flag) }
        phone.close()
    }

    /** The heartbeat every 30 s, and the reconnect after the server drops the socket. */
    @Test
    fun socketHeartbeatsAndReconnects() {
        val me = Chats.me("13900000061", 1, "阿明")
        val her = server.signIn("13900000062", 2, "小美")
        Chats.main()
        await("signed in on the socket") { client.state == CONNECTED }
        fun lastActive() = Chats.record(me)["lastActive"].asLong

        val before = lastActive()
        // Keeps a heartbeat's stamp from landing on the same millisecond as the one read before,
        // so ">" can hold.
        Thread.sleep(20)
        // Moves the main looper's clock through one 30 s heartbeat interval without waiting in
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        await("a heartbeat") { lastActive() > before }

        server.dropChat(me.appKey())
        await("the drop seen") { client.state != CONNECTED }
        // Gives the reconnect scheduled on the main looper its time to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        await("signed in again") { client.state == CONNECTED }
        val phone = Peer(her.appKey())
        phone.say(me.appKey(), "又来了")
        // A message arriving shows the new connection really receives, not just that the state
        // says so.
        await("a message after the reconnect") { db { chatUserInfoDao().select(her.appKey()) }?.lastMessageContent == "又来了" }
        phone.close()
    }
}
