package com.melsatix.common.ui.message

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.JobKit
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.databinding.ActivityMainBinding
import com.melsatix.common.ui.MainActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Test support for the messages and chat jobs. */
object Chats : JobKit(1000, 10000) {
    /** Waits out the app's fast-click guard (500 ms of wall time), so a guarded control takes the next tap. */
    fun later() = idle(600)

    /** The app's signed-in user (whoever was signed in before signed out first). */
    fun me(phone: String, sex: Int, nick: String): MeetYouServer.Account {
        // Any previous user is signed out first, so sign-in starts from a clean state.
        runBlocking { CommonInfo.loadOut() }
        return AppStart.signIn(phone, sex, nick)
    }

    /** The main screen, as the launcher opens it for a signed-in user (it connects the chat socket). */
    fun main(): MainActivity = start(Intent(app, MainActivity::class.java)) as MainActivity

    /**
     * MainActivity uses data binding, so the binding is read back from the content view's first
     * child.
     */
    fun tabs(main: MainActivity): ActivityMainBinding =
        DataBindingUtil.getBinding(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The next activity the app started, from [from] or (null) from the application. */
    fun next(from: Activity? = null): Intent? = if (from == null) shadowOf(app).nextStartedActivity else shadowOf(from).nextStartedActivity

    /**
     * Depth-first, and hidden views are included too, unlike AccountKit.views.
     */
    fun views(v: View): Sequence<View> =
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Only a shown view with exactly this text matches.
     */
    fun text(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /**
     * The "|" separator lets callers match a whole text as "|x|".
     */
    fun texts(root: View) = AppStart.texts(root).joinToString("|")

    fun click(root: View, text: String) {
        checkNotNull(text(root, text)) { "no \"$text\" in ${texts(root)}" }.performClick()
        idle(300)
    }

    private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap { nodes(it) }

    /** The texts Compose shows under [root]. */
    fun composeTexts(root: View) = views(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()

    /** Taps the Compose element under [root] that shows [text], by its click action. */
    fun composeClick(root: View, text: String) {
        // The merged tree is used here because a clickable node carries its children's text next
        // to its click action. composeTexts reads the unmerged tree instead.
        val node = views(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    /** Taps [button] in the showing dialog that says [text]. */
    fun clickIn(text: String, button: String) = click(dialog(text)!!.window!!.decorView, button)

    /**
     * Hidden dialogs are skipped, and the most recently shown match wins.
     */
    fun dialog(text: String): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) }

    /** Runs a Room query of the app's database off the main thread. */
    fun <T> db(block: suspend AppDatabase.() -> T): T {
        var r: Result<T>? = null
        // Room refuses queries on the main thread. The query runs on its own thread, is joined,
        // and any failure is rethrown to the caller.
        Thread { r = runCatching { runBlocking { AppDatabase.getInstance(app).block() } } }.apply { start(); join() }
        return r!!.getOrThrow()
    }

    /** One of the stand-in's lists ("messages", "blacks", "reports", "notices"...). */
    fun state(name: String): JsonArray = JsonParser.parseString(server.stateJson(name)).asJsonArray

}

/** The other phone: a chat socket client signed in on the stand-in with its own appKey. */
class Peer(private val appKey: String) {
    /**
     * The listener runs on OkHttp's threads; this queue hands frames to the test thread.
     */
    private val frames = LinkedBlockingQueue<JsonObject>()
    private val ws: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url(Chats.server.socketUrl()).build(),
        object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // The first frame registers this phone's appKey with the socket.
                webSocket.send("""{"type":1,"from":"$appKey"}""")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(JsonParser.parseString(text).asJsonObject)
            }
        })

    init {
        // Waiting for the type 0 frame means say is not sent before the socket is up.
        next(0)
    }

    /**
     * A nanoTime flag keeps each message's flag distinct.
     */
    fun say(to: String, data: String, msgType: Int = 1, flag: String = "p" + System.nanoTime()) =
        ws.send(Gson().toJson(mapOf("type" to 2, "from" to appKey, "to" to to, "data" to data, "msgType" to msgType, "flag" to flag)))

    /** The next frame of [type] this phone receives (the main looper keeps running meanwhile). */
    fun next(type: Int): JsonObject {
        var found: JsonObject? = null
        Chats.await("a frame of type $type") {
            // Frames of other types are drained and dropped while searching, so a later next()
            // can't see them.
            generateSequence { frames.poll(20, TimeUnit.MILLISECONDS) }.firstOrNull { it["type"].asInt == type }?.also { found = it } != null
        }
        return found!!
    }

    /**
     * 1000 is the normal closure code.
     */
    fun close() = ws.close(1000, "")
}
