package com.melsatix.common.ui

import android.content.Intent
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.User
import com.melsatix.common.ui.find.fragment.FindFragment
import com.melsatix.common.ui.message.Chats
import com.melsatix.common.ui.message.Chats.await
import com.melsatix.common.ui.message.Chats.server
import com.melsatix.common.ui.message.MessageFragment
import com.melsatix.common.ui.user.FaceAuthActivity
import com.melsatix.common.ui.user.MyAlbumActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.welcome.SplashActivityWithLogic
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    @After
    fun close() = Chats.closeAll()

    /** A tapped push arrives as the "android" extra (JSON pushType, user) and is routed by its type. */
    @Test
    fun pushClicksAreRoutedByTheirType() {
        Chats.me("13900000101", 1, "阿明")
        val her = server.signIn("13900000102", 2, "小雪")
        val main = Chats.open(Intent(Chats.app, MainActivity::class.java))
        val a = main.get() as MainActivity
        /** Taps a push of [type]; returns the screens it started, by class name. */
        fun tap(type: Int): Map<String, Intent> {
            // newIntent reaches the MainActivity already running, as a push tapped while the app
            // is open would.
            main.newIntent(Intent(Chats.app, MainActivity::class.java).putExtra("android", """{"pushType":$type,"user":"${her.id()}"}"""))
            // Waits for the first start, then idles 300 ms so any further starts from the same
            // push are queued too.
            await("push $type handled") { shadowOf(a).peekNextStartedActivity() != null }
            Chats.idle(300)
            // Drains every started intent. associateBy keeps the last one for each class name.
            return generateSequence { Chats.next(a) }.associateBy { it.component!!.className }
        }
        fun messages() = a.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        fun find() = a.supportFragmentManager.fragments.filterIsInstance<FindFragment>().single()

        // Types 1 and 0 pick a page inside the message tab; type 11 switches to the Find tab.
        tap(1)
        await("the notifications page") { !messages().isHidden && messages().binding.vpChat.currentItem == 1 }
        tap(0)
        await("the conversation list") { !messages().isHidden && messages().binding.vpChat.currentItem == 0 }
        tap(11)
        await("the Find tab") { !find().isHidden && messages().isHidden }
        assertEquals(setOf(MainActivity::class.java.name, MyAlbumActivity::class.java.name), tap(9).keys)
        assertEquals(setOf(MainActivity::class.java.name, FaceAuthActivity::class.java.name), tap(10).keys)
        // Type 3 starts only MainActivity itself and no other screen.
        assertEquals(setOf(MainActivity::class.java.name), tap(3).keys)
        assertEquals(her.id(), tap(6).getValue(OtherUserInfoActivity::class.java.name).getStringExtra("uid"))
    }

    /** errCode 234 (a session the server no longer knows) and a banned account both sign the user out. */
    @Test
    fun accountErrorsSignTheUserOut() {
        // Clears any signed-in user, so only the stale record below is loaded.
        runBlocking { CommonInfo.loadOut() }
        val stale = server.signIn("13900000111", 1, "阿明")
        // The stored secret is one the server does not accept, which gives the session error.
        Chats.db { userDao().insert(User(stale.appKey(), "13900000111", "阿明", 1, appSercet = "no-longer-valid")) }
        Chats.main()
        // peek rather than next, so the intent is still queued for Chats.next() below.
        await("the account error") { shadowOf(Chats.app).peekNextStartedActivity()?.component?.className == AccountErrorActivity::class.java.name }
        val error = Chats.start(Chats.next()!!)
        val dialog = Chats.dialog("登录已失效，请重新登录")!!
        Chats.click(dialog.window!!.decorView, "退出")
        await("back at the start") { shadowOf(error).peekNextStartedActivity() != null }
        assertEquals(SplashActivityWithLogic::class.java.name, Chats.next(error)!!.component!!.className)
        assertNull(CommonInfo.userInfo)
        // Closes everything so the banned account starts a fresh main screen.
        Chats.closeAll()

        val banned = Chats.me("13900000112", 2, "小雪")
        server.ban(banned.appKey())
        Chats.main()
        await("the account error") { shadowOf(Chats.app).peekNextStartedActivity()?.component?.className == AccountErrorActivity::class.java.name }
        Chats.start(Chats.next()!!)
        assertFalse(Chats.dialog("该账号已注销或因违规使用已被永久封禁,即将退出此账号") == null)
    }
}
