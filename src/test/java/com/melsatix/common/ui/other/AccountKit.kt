package com.melsatix.common.ui.other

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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.JobKit
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.MainActivity
import com.melsatix.common.ui.user.fragment.MineFragment
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.io.File
import java.security.MessageDigest
import java.time.Duration

/** Test support for the wallet, certification, membership, settings and form jobs. */
object AccountKit : JobKit(600, 6000) {
    /** A fresh signed-in user (the previous one signed out), as sign-in leaves it. */
    fun user(phone: String, sex: Int, nick: String, setup: (MeetYouServer.Account) -> Unit = {}): MeetYouServer.Account {
        // Screens are closed before sign-out, so no old activity reacts to the user change.
        closeAll()
        runBlocking { CommonInfo.loadOut() }
        return AppStart.signIn(phone, sex, nick).also(setup)
    }

    /** The activity of type [cls] that [from] started (waiting for it), launched as Android would. */
    fun next(from: Activity, cls: Class<*>): Activity {
        var found: Intent? = null
        // Started intents for other classes are drained and dropped while waiting for [cls].
        idle(4000) { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return start(checkNotNull(found) { "${from.javaClass.simpleName} did not start ${cls.simpleName}" })
    }

    /** The main screen from the launcher, on the Mine tab once the user is loaded. */
    fun mine(): Pair<MainActivity, MineFragment> {
        // It opens as from the launcher, so whatever comes first has to start MainActivity itself.
        val main = next(AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!), MainActivity::class.java) as MainActivity
        click(main, "我的")
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
        // Both the view model and CommonInfo must hold the user before the Mine tab is used.
        await("user") { mine.mineViewModel.userInfo.value?.userId != null && CommonInfo.userInfo?.userId != null }
        return main to mine
    }

    override fun closeAll() {
        super.closeAll()
        // Clearing toasts keeps an earlier test's toast from satisfying toasted.
        ShadowToast.reset()
    }

    fun state(what: String): String = server.stateJson(what)

    /** A picture file on the device, as a picker hands it over. */
    fun picture(name: String): String = File(app.cacheDir, "$name.png").apply {
        val b = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        outputStream().use { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }.absolutePath

    private var lastTap = 0L

    /** A tap past the app's fast-click guard (500 ms of real time). */
    fun tap(v: View, wait: Long = 400) {
        // Real time is measured because the guard uses it. With a tap 200 ms ago, this sleeps 310
        // ms; 510 leaves 10 ms past the 500 ms guard.
        Thread.sleep((510 - (System.currentTimeMillis() - lastTap)).coerceAtLeast(0))
        v.performClick()
        lastTap = System.currentTimeMillis()
        idle(wait)
    }

    /** Candy bought through the stand-in's own order, paid by the test. */
    fun candy(who: MeetYouServer.Account, yuan: Int) {
        post(who, "recharge/alipay", "money" to yuan)
        check(server.payOrder(server.orders(who.appKey()).last()))
    }

    // ---------------------------------------------------------------- what is on screen

    fun root(where: Any): View = when (where) {
        is Activity -> where.window.decorView
        is Dialog -> where.window!!.decorView
        else -> where as View
    }

    fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Anything not VISIBLE, with its whole subtree, is skipped, unlike Chats.views.
     */
    fun views(v: View): Sequence<View> = if (v.visibility != View.VISIBLE) emptySequence() else
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /** Semantics nodes of every composition on [where] and the dialogs showing. */
    private fun nodes(where: Any): List<SemanticsNode> {
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
        // The showing dialogs are searched too, because their compositions are separate roots.
        val roots = (listOf(root(where)) + dialogs().map { root(it) }).flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        // Compose lays out a changed tree when it is next drawn, and nothing draws here: ask for a layout pass.
        if (roots.any { it.hasPendingMeasureOrLayout }) roots.forEach { it.view.requestLayout() }.also { idle(60) }
        return roots.flatMap { walk(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** Texts of views and composables on [where] and its dialogs. */
    fun texts(where: Any): List<String> = (listOf(root(where)) + dialogs().map { root(it) }).flatMap { AppStart.texts(it) } +
        nodes(where).flatMap { it.texts() }

    /**
     * An exact match among visible views of the screen and its showing dialogs.
     */
    fun text(where: Any, text: String): TextView? = (listOf(root(where)) + dialogs().reversed().map { root(it) })
        .flatMap { views(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

    /** Clicks the view or composable showing [text] (or its nearest clickable parent). */
    fun click(where: Any, text: String, wait: Long = 400) {
        val v = text(where, text)
        if (v != null) {
            var c: View = v
            // A text is often not clickable itself, so the nearest ancestor with a listener takes
            // the click, or else the top view does.
            while (!c.hasOnClickListeners() && c.parent is View) c = c.parent as View
            c.performClick()
        } else {
            // A prefix match also catches texts that carry a suffix after the label.
            val n = checkNotNull(nodes(where).lastOrNull { it.config.contains(SemanticsActions.OnClick) && it.texts().any { t -> t == text || t.startsWith(text) } }) {
                "no \"$text\" in ${texts(where)}"
            }
            n.config[SemanticsActions.OnClick].action!!.invoke()
        }
        idle(wait)
    }

    /** Clicks the [i]-th clickable composable that shows no text or description (a switch or picture). */
    fun clickIcon(where: Any, i: Int, wait: Long = 400) {
        // [i] counts in tree order across the screen and its dialogs.
        nodes(where).filter { it.config.contains(SemanticsActions.OnClick) && it.texts().isEmpty() && !it.config.contains(SemanticsProperties.ContentDescription) }[i].config[SemanticsActions.OnClick].action!!.invoke()
        idle(wait)
    }

    /** Types [value] into the composable text field showing. */
    fun type(where: Any, value: String) {
        // The last field in tree order is the one typed into.
        nodes(where).last { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
        idle(200)
    }

    /** The showing dialog with [text] among its texts (waiting for it). */
    fun dialog(text: String): Dialog {
        var d: Dialog? = null
        // A partial match, in view texts or in composables, is enough; the newest showing dialog
        // wins.
        idle(3000) { dialogs().lastOrNull { t -> AppStart.texts(root(t)).any { it.contains(text) } || nodes(t).any { n -> n.texts().any { it.contains(text) } } }.also { d = it } != null }
        return checkNotNull(d) { "no dialog with \"$text\": ${dialogs().map { AppStart.texts(root(it)) }}" }
    }

    fun toasted(t: String, ms: Long = 5000) = idle(ms) { ShadowToast.showedToast(t) }
}
