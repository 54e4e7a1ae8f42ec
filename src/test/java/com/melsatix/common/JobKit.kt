package com.melsatix.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration

/** What the job tests' kits share: the stand-in, the main looper run with the wall clock, the screens a test opens. */
abstract class JobKit(private val idleMs: Long, private val awaitMs: Long) {
    val server get() = AppStart.server
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every screen opened through open, destroyed together by closeAll.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Runs the main looper (and its clock) until [until] holds or [ms] pass; returns whether it held. */
    open fun idle(ms: Long = idleMs, until: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // Each step moves the looper's clock 20 ms, so posted delays come due about as fast as
            // real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Throws IllegalStateException naming [what] when the time runs out.
     */
    fun await(what: String, ms: Long = awaitMs, until: () -> Boolean) = check(idle(ms, until)) { "timed out waiting for $what" }

    /** Sets up the intent's activity, to be destroyed by [closeAll]. */
    fun open(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers += c
        // Gives the start-up work the activity posted 300 ms to run.
        idle(300)
        return c
    }

    fun start(intent: Intent): Activity = open(intent).get()

    /** Dismisses the dialogs and destroys what the test opened, as when the app is left. */
    open fun closeAll() {
        // runCatching, so one failing dismiss or destroy does not leave the rest open.
        ShadowDialog.getShownDialogs().forEach { runCatching { it.dismiss() } }
        // Newest first, the reverse of the order they were opened in.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
        idle(200)
    }

    /** A signed request to the stand-in as [who] (another phone), signed as the app signs; returns the envelope. */
    fun post(who: MeetYouServer.Account, path: String, vararg p: Pair<String, Any>): JsonObject {
        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
        val ran = System.nanoTime().toString()
        // Params are sorted by name, each written as "k=v&", then the rancode is appended: b=2,
        // a=1 signs "a=1&b=2&" + ran; with no params, "&" + ran.
        val inner = if (p.isEmpty()) md5("&$ran") else md5(p.sortedBy { it.first }.joinToString("") { "${it.first}=${it.second}&" } + ran)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.setRequestProperty("rancode", ran)
        c.setRequestProperty("appkey", who.appKey())
        c.setRequestProperty("appsecret", who.appSecret())
        // The outer hash puts the inner one, upper-cased, between key and secret; both hashes are
        // lower-case hex.
        c.setRequestProperty("appsign", md5("${who.appKey()}&${inner.uppercase()}&${who.appSecret()}"))
        // The body is URL-encoded, while the signature above uses the raw values.
        c.outputStream.use { o -> o.write(p.joinToString("&") { "${it.first}=${URLEncoder.encode("${it.second}", "UTF-8")}" }.toByteArray()) }
        // HttpURLConnection throws on an error status, so only a successful reply reaches the
        // parser.
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** The stand-in's record of [who]. */
    fun record(who: MeetYouServer.Account): JsonObject = JsonParser.parseString(server.stateJson("user:" + who.appKey())).asJsonObject

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
