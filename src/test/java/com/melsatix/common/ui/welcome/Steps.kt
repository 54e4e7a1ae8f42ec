package com.melsatix.common.ui.welcome

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.viewmodel.ShareModeProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared steps of the start, sign-in and onboarding job tests. */
object Steps {
    val app get() = RuntimeEnvironment.getApplication()

    /** No one signed in, no registration state left over from an earlier test. */
    fun signedOut() {
        // A crash fails the test, rather than Cockroach's safe mode looping the test's own main thread forever
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        // Read only for its effect; the value is dropped.
        AppStart.server
        runBlocking { CommonInfo.loadOut() }
        // Shared view models would otherwise carry state from one test into the next.
        ShareModeProvider.getInstance().viewModelStore.clear()
    }

    fun open(type: Class<out Activity>, vararg extras: Pair<String, Any>): Activity =
        AppStart.launch(Intent(app, type).apply {
            // Only Boolean and Int keep their type; any other value, a Long too, arrives as its
            // string.
            extras.forEach { (k, v) -> if (v is Boolean) putExtra(k, v) else if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) }
        })

    /** Runs the main looper (and lets network threads answer) until [done] or about [ms] milliseconds. */
    fun idleUntil(ms: Int = 6000, done: () -> Boolean): Boolean {
        // Each step moves looper time 20 ms and sleeps 20 ms of real time: the default 6000 gives
        // 300 steps. On timeout it returns false, without failing.
        repeat(ms / 20) {
            advance(20)
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private var lastTap = 0L

    /** A tap, past the app's fast-click guard (500 ms of real time) and the data binding's next frame. */
    fun tap(view: View) {
        // For example, a tap 200 ms after the last one sleeps 310 ms first.
        val wait = 510 - (System.nanoTime() - lastTap) / 1_000_000
        if (wait > 0) Thread.sleep(wait)
        advance(600)
        view.performClick()
        lastTap = System.nanoTime()
        advance(20)
    }

    /** The activity [from] started next (waiting for it), launched as Android would. */
    fun next(from: Activity, ms: Int = 6000): Activity {
        var intent: Intent? = null
        // Reading nextStartedActivity takes the intent off Robolectric's queue, so a later next or
        // nextName on the same activity no longer sees it.
        idleUntil(ms) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        // Unlike nextName, which gives null, a timeout here fails the test.
        return AppStart.launch(intent ?: error("${from.javaClass.simpleName} started nothing"))
    }

    fun nextName(from: Activity, ms: Int = 6000): String? {
        var intent: Intent? = null
        idleUntil(ms) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent?.component?.className
    }

    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    fun root(a: Activity): View = a.window.decorView

    /**
     * A null hint counts as "", so an empty hint finds the first EditText without one.
     */
    fun edit(root: View, hint: String): EditText = all(root).filterIsInstance<EditText>().first { (it.hint?.toString() ?: "") == hint }

    /**
     * The first match in view order; no match throws.
     */
    fun text(root: View, text: String): TextView = all(root).filterIsInstance<TextView>().first { it.text.toString() == text }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun expectToast(text: String) = assertEquals(text, toast())

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun server(what: String): JsonElement = JsonParser.parseString(AppStart.server.stateJson(what))

    fun serverUser(appKey: String) = server("user:$appKey").asJsonObject
}
