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

/** Test support for the main screen and the Meet tab (issue 13). */
object Meet {
    val server get() = AppStart.server
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val accounts = mutableListOf<MeetYouServer.Account>()

    /** Runs the main looper (its clock keeping pace) until [until] holds or [ms] pass; returns whether it held. */
    fun idle(ms: Long = 1500, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun await(what: String, ms: Long = 6000, until: () -> Boolean) = check(idle(ms, until)) { "timed out waiting for $what" }

    /** A fresh signed-in user (the previous one signed out of the app), as sign-in leaves it. */
    fun user(phone: String, sex: Int, nick: String): MeetYouServer.Account {
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the device's date is today's (DateUtils.isToday)
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()) // each test has a new Application; utilcode keeps the first
        runBlocking { CommonInfo.loadOut() }
        return AppStart.signIn(phone, sex, nick).also { accounts += it }
    }

    /** Another user on the stand-in only. */
    fun other(phone: String, sex: Int, nick: String) = server.signIn(phone, sex, nick).also { accounts += it }

    /** The day's last fix, as LocationLiveData keeps it for when locating fails. */
    fun saveFix(province: String, city: String, lat: Double, lng: Double, time: Long = System.currentTimeMillis()) =
        MeetYouApplication.sp.edit().putString("LocationLiveData.useLastLocationOnError", "$time#$province#$city#$lat#$lng").commit()

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers += c
        idle(300)
        return c.get()
    }

    /** The main screen, reached from the launcher by the signed-in user. */
    fun main(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val splash = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(shadowOf(splash).nextStartedActivity) as MainActivity
    }

    /**
     * Closes what the last test left open: its dialogs and activities (the main screen's onDestroy resets location),
     * then cancels its accounts on the stand-in so that the next test's lists hold only its own people.
     */
    fun closeAll() {
        restart()
        accounts.forEach { post(it, "editUserData", "examine" to 3) }
        accounts.clear()
    }

    /** Closes the open dialogs and activities, as when the app is left and started again in the same process. */
    fun restart() {
        ShadowDialog.getShownDialogs().forEach { runCatching { it.dismiss() } }
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        idle(500)
    }

    /** A signed request to the stand-in as [who], as the app signs it; returns the envelope. */
    fun post(who: MeetYouServer.Account, path: String, vararg p: Pair<String, Any>): JsonObject {
        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        val ran = System.nanoTime().toString()
        val inner = if (p.isEmpty()) md5("&$ran") else md5(p.sortedBy { it.first }.joinToString("") { "${it.first}=${it.second}&" } + ran)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.setRequestProperty("rancode", ran)
        c.setRequestProperty("appkey", who.appKey())
        c.setRequestProperty("appsecret", who.appSecret())
        c.setRequestProperty("appsign", md5("${who.appKey()}&${inner.uppercase()}&${who.appSecret()}"))
        c.outputStream.use { o -> o.write(p.joinToString("&") { "${it.first}=${URLEncoder.encode("${it.second}", "UTF-8")}" }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** The stand-in's record of a user. */
    fun record(who: MeetYouServer.Account): JsonObject = JsonParser.parseString(server.stateJson("user:" + who.appKey())).asJsonObject

    fun views(v: View): Sequence<View> = sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    fun text(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    fun texts(root: View) = AppStart.texts(root).joinToString("|")

    fun click(root: View, text: String) {
        checkNotNull(text(root, text)) { "no \"$text\" in ${texts(root)}" }.performClick()
        idle(300)
    }

    fun openDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The showing dialog whose texts contain [text]. */
    fun dialog(text: String): Dialog? = openDialogs().lastOrNull { texts(it.window!!.decorView).contains(text) }

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}
