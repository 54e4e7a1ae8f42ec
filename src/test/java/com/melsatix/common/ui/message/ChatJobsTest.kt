/*
 * Robolectric tests for messaging. Each test signs the app user in through Chats and other users
 * on the server, and their Peer connections act as the other phones. A test drives the real
 * screens, follows what they start through Chats.next and Chats.start, and checks results on
 * screen, in the local database via db, in the server's state lists and records, and in the JSON
 * each Peer receives. Paid steps go through buyCandy, which pays an order on the server rather
 * than through a payment app. Private members that no gesture or device can trigger here are
 * reached by reflection: the refresh listener, the record callback and fragment companion fields.
 */
package com.melsatix.common.ui.message

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonParser
import com.melsatix.common.AtyContainer
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.See
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.ui.find.task.CreateFindTaskActivity
import com.melsatix.common.ui.find.task.FgtConfirmTaskComplete
import com.melsatix.common.ui.find.task.FgtOne2OneTaskInfo
import com.melsatix.common.ui.mediaPicker.A_MediaItem
import com.melsatix.common.ui.mediaPicker.A_MediaType
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.message.Chats.await
import com.melsatix.common.ui.message.Chats.db
import com.melsatix.common.ui.message.Chats.server
import com.melsatix.common.ui.message.Chats.texts
import com.melsatix.common.ui.message.chat.ChatActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.message.chat.widget.RecordButton
import com.melsatix.common.ui.other.ReportTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.MeetYouServer.Account
import java.io.File

/**
 * Every test signs in accounts with phone numbers that no other test uses.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    /**
     * Closes every screen after each test so none carries into the next.
     */
    @After
    fun close() = Chats.closeAll()

    /** The Messages tab's conversation list, waiting until a row shows [text]. */
    private fun conversations(text: String): RecyclerView {
        // The list is looked up again after the wait rather than held from before the Messages tab
        // was chosen.
        val main = Chats.main()
        Chats.tabs(main).vTabChat.performClick()
        await("a conversation with $text") { main.findViewById<RecyclerView>(R.id.rvChat)?.let { texts(it).contains(text) } == true }
        return main.findViewById(R.id.rvChat)
    }

    /**
     * Returns the first swipe row whose texts include text. It throws NoSuchElementException when
     * none does, which fails the test.
     */
    private fun row(rv: RecyclerView, text: String) = Chats.views(rv).first { it.id == R.id.swipe && texts(it).contains(text) }

    /** Her phone, after she said hello to [me] (a woman may write first; then the two may chat). */
    private fun greeted(her: Account, me: Account) = Peer(her.appKey()).apply { say(me.appKey(), "你好呀"); next(1) }

    /** The paid step, on the stand-in: a candy pack ordered and paid. */
    private fun buyCandy(who: Account) {
        // Orders 60 candy for a money of 6 with nothing given. Paying the last order on the server
        // credits the candy. The gift test's balance of 8 after a 52-candy gift depends on this
        // 60.
        Chats.post(who, "recharge/wxpay", "money" to 6, "amount" to 60, "give" to 0)
        server.payOrder(server.orders(who.appKey()).last())
    }

    /** The chat as the app opens it for another user (ChatHelper.chat), on the main screen with its socket. */
    private fun chatWith(nick: String, who: Account): ChatActivity {
        val main = Chats.main()
        // ChatHelper.chat only starts an intent from main. Chats.next takes that intent and
        // Chats.start runs it, so the cast fails if anything else was started.
        ChatHelper.chat(main, nick, "", who.appKey(), who.id())
        return Chats.start(Chats.next(main)!!) as ChatActivity
    }

    /** Offline messages merged into the list, labels refreshed, the assistant, deleting one. */
    @Test
    fun conversationListMergesOfflineMessages() {
        val me = Chats.me("13900000011", 1, "阿明")
        val her = server.signIn("13900000012", 2, "小美")
        // After her greeting she sends a second message and closes, all before the app's main
        // screen opens.
        greeted(her, me).apply { say(me.appKey(), "在吗"); next(1); close() }

        val rv = conversations("小美")
        val row = texts(row(rv, "小美"))
        // Her row shows her latest message and an unread count of 2, one for each of her messages,
        // matched as a separate piece between the bars.
        assertTrue(row, row.contains("在吗") && row.contains("|2|"))
        assertTrue(texts(rv).contains("觅尤小秘书"))
        // pulled down: the list again, with the labels of everyone in it
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(rv.parent) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh stores her user info in the local database; sex 2 shows her labels came
        // through.
        await("her labels") { db { chatUserInfoDao().select(her.appKey()) }?.sex == 2 }

        row(rv, "觅尤小秘书").findViewById<View>(R.id.cl_content).performClick()
        val assistant = Chats.start(Chats.next(rv.context as Activity)!!) as ChatActivity
        // The assistant row opens a chat where both the welcome text and the notice that no agent
        // is online appear.
        await("the assistant's welcome") { texts(assistant.binding.root).contains("欢迎加入“觅尤”，有任何问题请随时咨询我哦！～") }
        assertTrue(texts(assistant.binding.root).contains("当前没有客服在线"))
        Chats.later()
        // Deleting asks for confirmation first. Once it is confirmed, both the row and her cached
        // user info in the database are gone.
        row(rv, "小美").findViewById<View>(R.id.tv_delete).performClick()
        Chats.idle(300)
        Chats.clickIn("删除该聊天吗？", "删除")
        await("the row removed") { !texts(rv).contains("小美") }
        assertNull(db { chatUserInfoDao().select(her.appKey()) })
    }

    /** The assistant's chat shows its history without a spinner left running. */
    @Test
    fun assistantChatStopsLoading() {
        Chats.me("13900000161", 1, "阿明")
        val main = Chats.main()
        // The assistant is addressed by CommonInfo.serKey with userType 1 instead of an account's
        // key.
        ChatHelper.chat(main, "觅尤小秘书", "", CommonInfo.serKey, userType = 1)
        val chat = Chats.start(Chats.next(main)!!) as ChatActivity
        await("the assistant's history") { chat.chattingViewModel.chats.value != null }
        Chats.later()
        // Once history has loaded, the progress bar must be GONE.
        assertEquals(View.GONE, chat.binding.pbLoading.visibility)
    }

    /** History, a text sent over the socket to the other phone, its reply shown. */
    @Test
    fun chatSendsTextAndShowsTheReply() {
        val me = Chats.me("13900000021", 1, "阿明")
        val her = server.signIn("13900000022", 2, "小美")
        val phone = greeted(her, me)

        val rv = conversations("小美")
        row(rv, "小美").findViewById<View>(R.id.cl_content).performClick()
        val chat = Chats.start(Chats.next(rv.context as Activity)!!) as ChatActivity
        await("the history") { texts(chat.binding.rvChatList).contains("你好呀") }

        chat.binding.etSend.setText("在的")
        // Sending goes through the editor action, as the keyboard's send key would.
        chat.binding.etSend.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The other phone receives the text with the sender's key and a flag. The app's own copy
        // with that flag must then reach type 1, which the wait treats as delivery acknowledged.
        val got = phone.next(2)
        assertEquals("在的", got["data"].asJsonObject["msg"].asString)
        assertEquals(me.appKey(), got["from"].asJsonObject["appkey"].asString)
        val flag = got["flag"].asString
        await("the delivery acknowledged") { chat.adapter?.getMessageByFlag(flag)?.type == 1 }

        phone.say(me.appKey(), "晚上见")
        await("the reply shown") { texts(chat.binding.rvChatList).contains("晚上见") }
        // After sending, the input is empty again.
        assertEquals("", chat.binding.etSend.text.toString())
        phone.close()
    }

    /** A message the phone already holds that the stand-in still lists as offline is shown once. */
    @Test
    fun chatShowsAMessageHeldHereAndOnTheServerOnce() {
        val me = Chats.me("13900000171", 1, "阿明")
        val her = server.signIn("13900000172", 2, "小美")
        greeted(her, me).apply { say(me.appKey(), "在吗"); next(1); close() }
        // The last message the server recorded is the 在吗 just sent. The same text, send time and
        // flag are put into the local database as if the phone already held it.
        val m = Chats.state("messages").map { it.asJsonObject }.last()
        db { chatDao().insert(Chat(her.appKey(), MsgType.socketType2msgType(1), "在吗", m["sendTime"].asString, m["flag"].asString, false, 1, me.appKey())) }
        val chat = chatWith("小美", her)
        await("the history") { chat.chattingViewModel.chats.value != null }
        // Two entries, not three: the local copy and the server's, which share send time and flag,
        // appear once.
        assertEquals(listOf("在吗", "你好呀"), chat.chattingViewModel.chats.value!!.data!!.map { it.data })
    }

    /**
     * Counts the messages the server has recorded from the given key during the whole test.
     */
    private fun sent(from: String) = Chats.state("messages").count { it.asJsonObject["from"].asString == from }

    /** Chat rules: an empty text, a refused one, block and unblock, report, and the avatar reveal's gate. */
    @Test
    fun chatRefusalBlockReportAndRevealGate() {
        val me = Chats.me("13900000031", 1, "阿明")
        val her = server.signIn("13900000032", 2, "小丽")
        var chat = chatWith("小丽", her)
        // A text of only spaces is sent first, then 你好, which is refused because she has not
        // greeted him. The server holds 0 messages from him, and acknowledging the refusal closes
        // the chat.
        chat.binding.etSend.setText("  ")
        chat.binding.etSend.onEditorAction(EditorInfo.IME_ACTION_SEND)
        chat.binding.etSend.setText("你好")
        chat.binding.etSend.onEditorAction(EditorInfo.IME_ACTION_SEND)
        await("the refusal") { Chats.dialog("请先和对方打招呼") != null }
        assertEquals(0, sent(me.appKey()))
        Chats.clickIn("请先和对方打招呼", "知道了")
        assertTrue(chat.isFinishing)

        chat = chatWith("小丽", her)
        // The chat's menu item with id menu_save opens a dialog of actions. The item text both
        // identifies the dialog and names the button tapped.
        fun menu(item: String) {
            shadowOf(chat).clickMenuItem(R.id.menu_save)
            await("the menu") { Chats.dialog(item) != null }
            Chats.clickIn(item, item)
        }
        menu("加入黑名单")
        // Blocking adds one entry to the server's blacks list, and unblocking empties it again.
        await("blocked") { Chats.state("blacks").size() == 1 }
        assertEquals("已加入黑名单", Chats.toast())
        menu("移出黑名单")
        await("unblocked") { Chats.state("blacks").size() == 0 }
        menu("举报")
        // Report starts ReportTypeActivity with her id as uid.
        val report = Chats.next(chat)!!
        assertEquals(ReportTypeActivity::class.java.name, report.component!!.className)
        assertEquals(her.id(), report.getStringExtra("uid"))

        // Without VIP, the reveal shows an offer and a toast. After the server marks him VIP, the
        // same tap reveals her avatar and a notice of type 3 is recorded.
        chat.binding.tvOpenMask.performClick()
        await("the VIP offer") { Chats.dialog("任意揭面") != null }
        assertEquals("开通会员即可查看对方真实头像", Chats.toast())
        server.markVip(me.appKey(), 2, "0000-00-00 00:00:00")
        Chats.later()
        chat.binding.tvOpenMask.performClick()
        await("the avatar revealed") { chat.chattingViewModel.isOpenMask.value == true }
        assertTrue(Chats.state("notices").any { it.asJsonObject["type"].asInt == 3 })
    }

    /** Chat media: a picture, a video and a voice message are uploaded first, then their URLs go over the socket. */
    @Test
    fun chatUploadsPictureVideoAndVoiceThenSendsThem() {
        val me = Chats.me("13900000041", 1, "阿明")
        val her = server.signIn("13900000042", 2, "小美")
        val phone = greeted(her, me)
        val chat = chatWith("小美", her)
        // Goes through the action menu to the media picker, then fills checkedList and calls
        // doPickSuccess directly instead of tapping grid cells. It returns the message the other
        // phone receives.
        fun pick(type: A_MediaType, file: File): com.google.gson.JsonObject {
            Chats.later()
            chat.binding.ivActionMenu.performClick()
            Chats.later()
            chat.binding.llMenuActionAlbum.performClick()
            val picker = Chats.start(Chats.next(chat)!!) as AtyMediaPicker
            picker.checkedList += A_MediaItem(type, filePath = file.path)
            picker.doPickSuccess()
            return phone.next(2)
        }

        // A real 20 by 20 PNG is written so the picture upload has decodable image data. The video
        // is only 2000 zero bytes.
        val png = File(Chats.app.cacheDir, "pick.png").apply {
            outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picture = pick(A_MediaType.IMAGE, png)
        assertEquals(2, picture["msgType"].asInt)
        // The message carries the uploaded URL under the server's uploads path, with msgType 2 for
        // a picture and 10 for a video.
        assertTrue(picture["data"].asJsonObject["msg"].asString.startsWith(server.baseUrl() + "uploads/"))
        assertEquals(10, pick(A_MediaType.VIDEO, File(Chats.app.cacheDir, "pick.mp4").apply { writeBytes(ByteArray(2000)) })["msgType"].asInt)

        // The microphone permission is granted before the audio button is tapped. The wait checks
        // that the talk button replaced the text field.
        shadowOf(Chats.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Chats.later()
        chat.binding.ivActionAudio.performClick()
        await("the talk button") { chat.binding.btnAudio.isShown && !chat.binding.etSend.isShown }
        // the microphone is a device: the test hands the talk button its finished recording
        val voice = File(Chats.app.cacheDir, "voice.mp3").apply { writeBytes(ByteArray(600)) }
        // The button's private onFinishedRecord callback is read by reflection and called with the
        // file path and 3 seconds, as if a recording had just ended. The cast assumes a (String,
        // Int) -> Unit.
        val recorded = RecordButton::class.java.getDeclaredField("onFinishedRecord").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (recorded.get(chat.binding.btnAudio) as (String, Int) -> Unit)(voice.path, 3)
        val audio = phone.next(2)
        assertEquals(7, audio["msgType"].asInt)
        // A voice message, msgType 7, carries a JSON string holding its duration of 3 and a URL
        // ending in .mp3.
        val bean = JsonParser.parseString(audio["data"].asJsonObject["msg"].asString).asJsonObject
        assertEquals(3 to true, bean["duration"].asInt to bean["url"].asString.endsWith(".mp3"))
        // After every screen is closed and the list reopened, her row shows the voice label as its
        // latest message.
        Chats.closeAll()
        assertTrue(texts(row(conversations("语音"), "语音")).contains("小美"))
        phone.close()
    }

    /** Saying hi from the Meet list: a free chance used, then the paid greeting that stays unpaid. */
    @Test
    fun sayHiSpendsTheLastFreeChanceThenTheGreetingStaysUnpaid() {
        val me = Chats.me("13900000071", 1, "阿明")
        // Four women, w2 to w5, are signed in. Two getNum calls with isSee 1 for w2 and w3 come
        // first, so by w4 the offer reads one free chance left for the day.
        val women = (2..5).map { server.signIn("1390000007$it", 2, "w$it") }
        women.take(2).forEach { Chats.post(me, "v360/getNum", "toUser" to it.id(), "isSee" to 1) }
        // the day's last location fix, which the Meet list falls back on (the device has no GPS here)
        MeetYouApplication.sp.edit().putString("LocationLiveData.useLastLocationOnError", "${System.currentTimeMillis()}#广东省#深圳市#22.54#114.06").commit()
        val main = Chats.main()
        fun hi(nick: String) {
            // The Meet list is looked up afresh on each call, taking only a shown one, and its
            // adapter's data gives the people in it.
            fun list() = Chats.views(main.window.decorView).firstOrNull { it.id == R.id.rvRecycle && it.isShown } as RecyclerView?
            @Suppress("UNCHECKED_CAST")
            fun people() = (list()?.adapter as BaseQuickAdapter<See, *>?)?.data.orEmpty()
            await("$nick in the Meet list") { people().any { it.nick == nick } }
            val at = people().indexOfFirst { it.nick == nick }
            // The row is scrolled into view and given time to bind before its say-hi button is
            // tapped.
            list()!!.scrollToPosition(at)
            Chats.idle(300)
            list()!!.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.tv_do).performClick()
        }

        hi("w4")
        await("the offer of a free chance") { Chats.dialog("今日剩余1次免费搭讪机会") != null }
        Chats.clickIn("今日剩余1次免费搭讪机会", "使用")
        await("the chat opened") { shadowOf(main).peekNextStartedActivity() != null }
        // women[2] is w4, so the chat started carries w4's key and his chatChances drops to 0.
        assertEquals(women[2].appKey(), Chats.next(main)!!.getStringExtra("chat_key"))
        assertEquals(0, Chats.record(me)["chatChances"].asInt)

        Chats.later()
        hi("w5")
        // With no free chance left, a payment dialog appears; the last shown one with a buy button
        // is used.
        await("the payment offer") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btnPopBuy) != null } }
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.btnPopBuy) != null }.findViewById<View>(R.id.btnPopBuy).performClick()
        // Buying creates one order on the server, but no WeChat client is installed. A toast says
        // so and no screen is started.
        await("the WeChat order") { server.orders(me.appKey()).size == 1 }
        await("WeChat missing") { Chats.toast() == "当前手机未安装微信客户端" }
        assertNull(Chats.next(main))
        // Asking the server directly for w5 with isSee 2 returns errCode 3, the sign that this
        // greeting stayed unpaid.
        assertEquals(3, Chats.post(me, "v360/getNum", "toUser" to women[3].id(), "isSee" to 2)["errCode"].asInt)
    }

    /** The contacts are the people one may chat with; a contact's chat and profile open from the list. */
    @Test
    fun contactsOpenTheirChatAndProfile() {
        val me = Chats.me("13900000081", 1, "阿明")
        val her = server.signIn("13900000082", 2, "小芳")
        // Her getNum call toward him comes before the screen opens, and afterwards the contacts
        // list shows her.
        Chats.post(her, "v360/getNum", "toUser" to me.id())
        val main = Chats.main()
        Chats.tabs(main).vTabChat.performClick()
        Chats.idle(300)
        main.findViewById<View>(R.id.iv_contact).performClick()
        val contacts = Chats.start(Chats.next(main)!!)
        await("her in the contacts") { texts(contacts.window.decorView).contains("小芳") }
        val row = Chats.views(contacts.window.decorView).first { it.id == R.id.swipe && texts(it).contains("小芳") }

        // The chat button starts ChatActivity with her key as chat_key. The avatar button starts
        // her profile with her id as uid.
        row.findViewById<View>(R.id.iv_chat).performClick()
        await("her chat") { shadowOf(contacts).peekNextStartedActivity() != null }
        val chat = Chats.next(contacts)!!
        assertEquals(ChatActivity::class.java.name to her.appKey(), chat.component!!.className to chat.getStringExtra("chat_key"))
        row.findViewById<View>(R.id.iv_header).performClick()
        await("her profile") { shadowOf(contacts).peekNextStartedActivity() != null }
        assertEquals(her.id(), Chats.next(contacts)!!.getStringExtra("uid"))
    }

    /** The notifications list, all read on opening; a tap opens the sender's profile, or the task of a task notice. */
    @Test
    fun notificationsAreReadOnOpeningAndOpenWhatTheyTellOf() {
        val me = Chats.me("13900000091", 1, "阿明")
        val her = server.signIn("13900000092", 2, "小云")
        // Her profile view, his candy, a task appointed to her, her taking it and her review all
        // go through the server before the app opens. These create the two notices tapped below.
        Chats.post(her, "getUserInfo", "user" to me.id())
        buyCandy(me)
        // The new task's id comes back in data and is later matched against the taskID extra.
        val task = Chats.post(me, "v370/sendTask", "type" to 1, "content" to "唱首歌", "num" to 1, "money" to 5, "city" to "", "appointUid" to her.id(), "status" to 1)["data"].asString
        Chats.post(her, "v390/getHedEnvelopesOneOnOne", "id" to task, "city" to "")
        Chats.post(her, "v370/review", "id" to task, "content" to "好的", "type" to 1, "replyid" to 0)
        val main = Chats.main()
        Chats.tabs(main).vTabChat.performClick()
        Chats.idle(300)
        Chats.click(main.window.decorView, "通知")
        await("her notices") { Chats.text(main.window.decorView, "小云看过你的主页") != null }
        // Opening the notifications marks every server notice read.
        await("all read") { Chats.state("notices").all { it.asJsonObject["read"].asBoolean } }

        // Searches only the rows laid out at that moment, so a notice must be on screen to be
        // found. It returns the intent the tap started.
        fun tap(text: String): Intent {
            val list = main.findViewById<RecyclerView>(R.id.rvNotification)
            (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
            await("what $text opens") { shadowOf(main).peekNextStartedActivity() != null }
            return Chats.next(main)!!
        }
        assertEquals(her.id(), tap("小云看过你的主页").getStringExtra("uid"))
        assertEquals(task, tap("小云完成了你的任务红包").getStringExtra("taskID"))
    }

    /** A gift chosen in the chat's gift panel is refused without candy, and sent once candy is bought. */
    @Test
    fun giftIsChosenThenSentOnceCandyIsBought() {
        val me = Chats.me("13900000121", 1, "阿明")
        val her = server.signIn("13900000122", 2, "小美")
        val phone = greeted(her, me)
        val chat = chatWith("小美", her)
        chat.binding.ivActionGift.performClick()
        // The gift panel is found by its candy line, which reads 0 before any purchase. The wait
        // also needs its contents drawn.
        await("the gift panel") { Chats.dialog("糖果:0") != null && texts(Chats.dialog("糖果:0")!!.window!!.decorView).isNotEmpty() }
        val panel = Chats.dialog("糖果:0")!!.window!!.decorView
        Chats.composeClick(panel, "香吻")
        val submit = panel.findViewById<View>(R.id.tv_submit)
        submit.performClick()
        await("the refusal") { Chats.toast() == "糖果余额不足，请先充值" }

        buyCandy(me)
        Chats.later()
        // The same submit button is pressed again after buying.
        submit.performClick()
        val gift = phone.next(2)
        // A gift is msgType 9 with its name in a JSON string. Of the 60 candy bought, 8 remain,
        // and the 52 spent matches the 52 integral she now holds.
        assertEquals(9, gift["msgType"].asInt)
        assertEquals("香吻", JsonParser.parseString(gift["data"].asJsonObject["msg"].asString).asJsonObject["name"].asString)
        assertEquals(8.0, Chats.record(me)["candy"].asDouble, 0.0)
        assertEquals(52.0, Chats.record(her)["integral"].asDouble, 0.0)
        phone.close()
    }

    /** Saves [page]'s state, empties the [fields] [fragment] keeps in its companion as a new process would, and
     *  restores the page from that state: it closes. */
    private fun closesWhenRestoredInANewProcess(page: ActivityController<out Activity>, fragment: Class<*>, vararg fields: String) {
        // The page goes through pause, stop and save before it is destroyed, as when Android kills
        // a backgrounded app's process.
        val saved = Bundle().also { page.pause().stop().saveInstanceState(it).destroy() }
        // The named fields are static on the fragment class, so each is set to null with no
        // instance, clearing what a fresh process would not have.
        fields.forEach { fragment.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        // A new AtyContainer is created from the saved Bundle alone, and with those fields empty
        // it must finish itself.
        val restored = Robolectric.buildActivity(AtyContainer::class.java).create(saved)
        assertTrue(restored.get().isFinishing)
        restored.destroy()
    }

    /** The stand-in's task red packet meant for [who] alone. */
    private fun task(who: Account) = Chats.state("tasks").map { it.asJsonObject }.single { it["appointUid"]?.asString == who.id() }

    /** A man sends her a one-to-one task red packet from the chat; it waits for candy, then reaches her, and his page
     *  for it closes when it comes back after the process died. */
    @Test
    fun redPacketIsSentFromTheChatOnceCandyIsBought() {
        val me = Chats.me("13900000131", 1, "阿明")
        val her = server.signIn("13900000132", 2, "小美")
        val phone = greeted(her, me)
        val chat = chatWith("小美", her)
        chat.binding.ivActionMenu.performClick()
        Chats.later()
        chat.binding.llMenuActionRed.performClick()
        // The red-packet menu opens a task template screen, and tapping the first template's row
        // opens CreateFindTaskActivity.
        val templates = Chats.start(Chats.next(chat)!!)
        await("the task templates") { Chats.views(templates.window.decorView).any { it.id == R.id.iv_check } }
        (Chats.views(templates.window.decorView).first { it.id == R.id.iv_check }.parent as View).performClick()
        val create = Chats.start(Chats.next(templates)!!) as CreateFindTaskActivity
        // Five candy are asked for. With none bought, sending is refused with a toast naming the 5
        // still needed.
        create.binding.etMoney.setText("5")
        Chats.idle(300)
        create.binding.tvSend.performClick()
        await("candy wanted") { Chats.toast() == "糖果不足，还需要5个糖果" }

        buyCandy(me)
        Chats.later()
        // After buying, sending closes the create screen. The other phone gets msgType 8, whose
        // packetID is the id of the server task appointed to her.
        create.binding.tvSend.performClick()
        val packet = phone.next(2)
        assertEquals(8, packet["msgType"].asInt)
        val id = JsonParser.parseString(packet["data"].asJsonObject["msg"].asString).asJsonObject["packetID"].asString
        assertEquals(id, task(her)["id"].asString)
        // His own chat shows the packet as waiting to be claimed.
        await("the packet in his chat") { texts(chat.binding.rvChatList).contains("红包待领取") }
        assertTrue(create.isFinishing)
        // His packet opens its confirm page, which closes when it comes back after the process died.
        Chats.later()
        // The packet's fl view opens its confirm page. That page is then destroyed and restored
        // with taskInfo and redBean cleared.
        Chats.views(chat.binding.rvChatList).first { it.id == R.id.fl }.performClick()
        closesWhenRestoredInANewProcess(Chats.open(Chats.next(chat)!!), FgtConfirmTaskComplete::class.java, "taskInfo", "redBean")
        phone.close()
    }

    /** She (the app user) gets his packet in the chat and claims it, and the page closes when it comes back after the
     *  process died; only men may send one. */
    @Test
    fun redPacketReachesHerAndIsClaimed() {
        // Here the app user is the woman, and his candy is bought on the server so he can pay for
        // his task.
        val me = Chats.me("13900000141", 2, "小美")
        val him = server.signIn("13900000142", 1, "阿强")
        buyCandy(him)
        val chat = chatWith("阿强", him)
        chat.binding.ivActionMenu.performClick()
        Chats.later()
        chat.binding.llMenuActionRed.performClick()
        // Her red-packet menu item only shows a toast, since only men may send one.
        assertEquals("仅男性用户可用", Chats.toast())

        // His task appointed to her is created on the server and reaches her chat as a pending
        // packet.
        Chats.post(him, "v370/sendTask", "type" to 1, "content" to "唱首歌", "num" to 1, "money" to 5, "city" to "", "appointUid" to me.id(), "status" to 1)
        await("his packet") { texts(chat.binding.rvChatList).contains("红包待领取") }
        Chats.later()
        Chats.views(chat.binding.rvChatList).first { it.id == R.id.fl }.performClick()
        val page = Chats.open(Chats.next(chat)!!)
        val task = page.get()
        // Opening the packet claims it with no further tap. The page shows the claimed text and
        // the task, and the server lists her as its single claimant.
        await("the packet claimed") { Chats.composeTexts(task.window.decorView).contains("红包已领取，请尽快完成任务喔~") }
        assertTrue(Chats.composeTexts(task.window.decorView).contains("“唱首歌”"))
        assertEquals(me.id(), task(me)["claims"].asJsonArray.single().asJsonObject["uid"].asString)
        // The app's process is killed behind the page: restored without its task, the page closes.
        closesWhenRestoredInANewProcess(page, FgtOne2OneTaskInfo::class.java, "taskInfo", "cb")
        Chats.closeAll()
        // After all screens close, the conversation list's row showing the packet names him.
        assertTrue(texts(row(conversations("红包"), "红包")).contains("阿强"))
    }
}
