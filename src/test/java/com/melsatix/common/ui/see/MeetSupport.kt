package com.melsatix.common.ui.see

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.JobKit
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.MeetYouServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest

/** Test support for the main screen and the Meet tab. */
object Meet : JobKit(1500, 6000) {
    /**
     * Every account made through user or other, so closeAll can cancel each one after the test.
     */
    private val accounts = mutableListOf<MeetYouServer.Account>()

    /** A fresh signed-in user (the previous one signed out of the app), as sign-in leaves it. */
    fun user(phone: String, sex: Int, nick: String): MeetYouServer.Account {
        // Sets the clock the device reads to the host's current time.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's date is today's (DateUtils.isToday)
        // Points utilcode at this test's Application again.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()) // each test has a new Application; utilcode keeps the first
        // Runs before the sign-in, so the new user starts from an emptied CommonInfo.
        runBlocking { CommonInfo.loadOut() }
        return AppStart.signIn(phone, sex, nick).also { accounts += it }
    }

    /** Another user on the stand-in only. */
    fun other(phone: String, sex: Int, nick: String) = server.signIn(phone, sex, nick).also { accounts += it }

    /** The day's last fix, as LocationLiveData keeps it for when locating fails. */
    fun saveFix(province: String, city: String, lat: Double, lng: Double, time: Long = System.currentTimeMillis()) =
        MeetYouApplication.sp.edit().putString("LocationLiveData.useLastLocationOnError", "$time#$province#$city#$lat#$lng").commit()

    /** The main screen, reached from the launcher by the signed-in user. */
    fun main(): MainActivity {
        // The launcher intent opens the splash; the main screen is the activity the splash started
        // next.
        val splash = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(shadowOf(splash).nextStartedActivity) as MainActivity
    }

    /**
     * Closes what the last test left open: its dialogs and activities (the main screen's onDestroy resets location),
     * then cancels its accounts on the stand-in so that the next test's lists hold only its own people.
     */
    override fun closeAll() {
        restart()
        // Runs after restart, so every screen is closed before the accounts are cancelled with
        // examine 3.
        accounts.forEach { post(it, "editUserData", "examine" to 3) }
        // Cleared so that a later closeAll does not post for these accounts again.
        accounts.clear()
    }

    /** Closes the open dialogs and activities, as when the app is left and started again in the same process. */
    fun restart() {
        // The main screen's onDestroy runs here; the idle lets work it posted finish before the
        // next step.
        super.closeAll()
        idle(300)
    }

    /**
     * Depth first: the view itself, then each child's subtree in child order.
     */
    fun views(v: View): Sequence<View> = sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Whole-text match only; the first in depth-first order wins; null when none matches.
     */
    fun text(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    fun texts(root: View) = AppStart.texts(root).joinToString("|")

    fun click(root: View, text: String) {
        checkNotNull(text(root, text)) { "no \"$text\" in ${texts(root)}" }.performClick()
        idle(300)
    }

    /**
     * Shown dialogs include ones already closed, so only those still showing are kept.
     */
    fun openDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The showing dialog whose texts contain [text]. */
    fun dialog(text: String): Dialog? = openDialogs().lastOrNull { texts(it.window!!.decorView).contains(text) }

}
