/*
 * Boots the app from its manifest launcher entry under Robolectric and checks where that leads. A
 * fresh start shows the splash screen with its agreement text. A user already signed in goes
 * straight on to MainActivity, and so does one stored in a database file left at version 13. Each
 * test goes through AppStart, which holds the server object and the launch helper. The launcher
 * intent comes from the package manager, so the activity under test is whichever one the manifest
 * declares.
 */
package com.melsatix.common

import android.widget.Button
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.welcome.SplashActivityWithLogic
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The !! fails the test at once if the package declares no launcher activity.
     */
    private fun launcher() = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun theLauncherShowsItsScreenThroughTheRealApplication() {
        // The value is discarded; the property is read only so that whatever its initialisation
        // does happens before the launch.
        AppStart.server
        // loadOut is a suspend function; runBlocking makes the test wait for it to finish before
        // launching, so the two don't overlap.
        runBlocking { CommonInfo.loadOut() }
        assertTrue(app is MeetYouApplication)
        val activity = launcher()
        assertTrue(activity is SplashActivityWithLogic)
        // Collects every text under the decor view, so the agreement wording is found wherever the
        // layout puts it.
        assertTrue(AppStart.texts(activity.window.decorView).any { it.contains("用户协议") })
        // A null tint list means no background tint is applied to the enter button.
        assertNull(activity.findViewById<Button>(R.id.btnEnter).backgroundTintList)
    }

    @Test
    fun aSignedInUserGoesFromTheLauncherToTheMainScreen() {
        AppStart.signIn("13800000001", 1, "阿明")
        val activity = launcher()
        // The launcher finishes itself, and the activity it started, taken from the shadow, must
        // be MainActivity.
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A user stored by version 13 of the database is kept through the migration to 14 and still reaches the main screen. */
    @Test
    fun aUserSignedInBeforeTheUpdateStillGoesToTheMainScreen() {
        // Only the server account is created here; the local database file is then built by hand
        // to match it.
        val account = AppStart.server.signIn("13800000002", 1, "阿强")
        // Clears the private static sInstance by reflection, so the next AppDatabase access opens
        // the file again instead of reusing an instance already opened at the newer version.
        AppDatabase::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Drops the cached user, so the launcher has to read the user back from the database.
        CommonInfo.userInfo = null
        // Mode 0 is Context.MODE_PRIVATE, and the name must be the file AppDatabase opens, or the
        // migration would run on a different, empty file. The tables below are the version 13
        // layout that the migration has to accept.
        app.openOrCreateDatabase("meet-you-db", 0, null).use { db ->
            db.execSQL("CREATE TABLE `user` (`appkey` TEXT NOT NULL, `phone` TEXT, `nick` TEXT, `sex` INTEGER, `height` INTEGER, `birthday` TEXT, `balance` INTEGER NOT NULL, `figure` INTEGER, `occupation` INTEGER, `education` INTEGER, `educationText` TEXT, `occupationText` TEXT, `isShowWeixin` INTEGER NOT NULL, `isFace` INTEGER NOT NULL, `constellation` TEXT, `image` TEXT, `weixin` TEXT, `weixin_status` TEXT, `sign` TEXT, `money` TEXT, `recharge` TEXT, `integral` TEXT, `withdrawalAccount` TEXT, `withdrawalUser` TEXT, `age` INTEGER, `vip` TEXT, `vipLevel` INTEGER, `location` TEXT, `travelCity` TEXT, `state` INTEGER NOT NULL, `ticket` INTEGER NOT NULL, `album` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `id` TEXT, `image_mask` TEXT, `appsercet` TEXT NOT NULL, PRIMARY KEY(`appkey`))")
            db.execSQL("CREATE TABLE `chat` (`appKey` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `data` TEXT NOT NULL, `time` TEXT NOT NULL, `flag` TEXT NOT NULL, `newMessage` INTEGER NOT NULL, `type` INTEGER NOT NULL, `chat2UserAppKey` TEXT NOT NULL, `chatId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showTime` INTEGER NOT NULL, `msgCount` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `chat_user_info` (`appKey` TEXT NOT NULL, `nick` TEXT NOT NULL, `lastTime` TEXT NOT NULL, `lastMsgType` INTEGER NOT NULL, `lastMessageContent` TEXT NOT NULL, `sex` INTEGER NOT NULL, `header` TEXT, `header_mask` TEXT, `realNewCount` INTEGER NOT NULL, `hasNewMsg` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `diamondVip` INTEGER NOT NULL, `vip` TEXT, `vipLevel` INTEGER, `face` INTEGER, `route` INTEGER, `chat2UserAppKey` TEXT NOT NULL, `dbID` TEXT NOT NULL, PRIMARY KEY(`dbID`))")
            // Fills the NOT NULL columns and a few profile fields; appkey and appsercet come in as
            // bind arguments from the server account, so the stored user matches it.
            db.execSQL("INSERT INTO `user` (appkey, phone, nick, sex, balance, isShowWeixin, isFace, state, ticket, album, update_time, appsercet) VALUES (?, '13800000002', '阿强', 1, 0, 0, 0, 1, 0, 0, 0, ?)", arrayOf(account.appKey(), account.appSecret()))
            // The version is set after the tables exist, and use closes the handle before the app
            // opens the file and sees version 13.
            db.version = 13
        }
        val activity = launcher()
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
