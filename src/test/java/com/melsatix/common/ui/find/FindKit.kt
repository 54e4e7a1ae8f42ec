package com.melsatix.common.ui.find

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonArray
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
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Duration

/** Test support for the Find tab: the app from its launcher, the stand-in, the screen's views. */
object FindKit : JobKit(800, 6000) {
    /** A fresh signed-in user in Chengdu (the day's last fix kept by LocationLiveData: a device stand-in). */
    fun user(phone: String, sex: Int, nick: String, lat: Double = 30.66, lng: Double = 104.06): MeetYouServer.Account {
        // Blocks until CommonInfo.loadOut() has finished, so it runs before the stored location
        // and the sign-in below.
        runBlocking { CommonInfo.loadOut() }
        // Format is "<millis>#province#city#lat#lng". The timestamp is now, so it counts as
        // today's fix. commit() writes synchronously, so the value is stored before the app
        // starts.
        MeetYouApplication.sp.edit().putString("LocationLiveData.useLastLocationOnError",
            "${System.currentTimeMillis()}#四川省#成都市#$lat#$lng").commit()
        return AppStart.signIn(phone, sex, nick)
    }

    fun other(phone: String, sex: Int, nick: String) = server.signIn(phone, sex, nick)

    /** Follows the activity [from] started last. */
    fun next(from: Activity): Activity = start(checkNotNull(shadowOf(from).nextStartedActivity) { "nothing started" })

    /** The main screen from the launcher, on the Find tab once the location is known. */
    fun find(): MainActivity {
        // The launcher activity must start MainActivity next; the cast fails if it starts anything
        // else.
        val main = next(AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)) as MainActivity
        // Tabs are clicked only after CommonInfo.city reads "成都", which comes from the stored fix
        // that user() writes.
        await("location") { CommonInfo.city == "成都" }
        click(main, "发现")
        return main
    }

    /** Candy bought through the stand-in's own order, paid by the test. */
    fun candy(who: MeetYouServer.Account, amount: Int) {
        // money and amount are equal and give is 0, so the account gains exactly [amount] candy
        // once the newest order for its appKey is paid. check() fails if payOrder returns false.
        post(who, "recharge/alipay", "money" to amount, "amount" to amount, "give" to 0)
        check(server.payOrder(server.orders(who.appKey()).last()))
    }

    /** A task red packet posted on the stand-in by a man with candy; returns its id. */
    fun task(man: MeetYouServer.Account, content: String, type: Int = 1, num: Int = 2, money: Int = 5): String {
        // Tops the man up with exactly num * money candy before posting, e.g. 2 packets of 5 = 10.
        candy(man, num * money)
        return post(man, "v370/sendTask", "type" to type, "content" to content, "num" to num, "money" to money,
            "city" to "", "status" to 1)["data"].asString
    }

    /** One of the stand-in's lists ("tasks", "reviews", "clocks"...) or a user ("user:<appKey>"). */
    fun state(what: String): JsonArray = JsonParser.parseString(server.stateJson(what)).let { if (it.isJsonArray) it.asJsonArray else JsonArray().apply { add(it) } }

    /**
     * Throws NoSuchElementException when no entry has that id.
     */
    fun byId(what: String, id: String): JsonObject = state(what).map { it.asJsonObject }.first { it["id"].asString == id }

    /**
     * Depth-first with each parent before its children, so firstOrNull finds the earliest match in
     * tree order. Views that are not VISIBLE are skipped together with their whole subtree.
     */
    fun views(v: View): Sequence<View> = if (v.visibility != View.VISIBLE) emptySequence() else
        sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()

    /**
     * Anything other than an Activity or Dialog must be a View, or the cast throws
     * ClassCastException.
     */
    fun root(where: Any): View = when (where) {
        is Activity -> where.window.decorView
        is Dialog -> where.window!!.decorView
        else -> where as View
    }

    /**
     * Matches the whole text exactly, so quoted task titles must be given with their quotes.
     */
    fun text(where: Any, text: String): TextView? = views(root(where)).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    fun texts(where: Any) = AppStart.texts(root(where)).joinToString("|")

    /** Clicks the view showing [text], or the nearest clickable parent. */
    fun click(where: Any, text: String, wait: Long = 550) {
        var v: View = checkNotNull(text(where, text)) { "no \"$text\" in ${texts(where)}" }
        // If no ancestor has a listener, the topmost View is clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        idle(wait)
    }

    fun click(where: Any, id: Int, wait: Long = 550) {
        view<View>(where, id).performClick()
        idle(wait)
    }

    /**
     * The cast is unchecked: a wrong T only fails where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(where: Any, id: Int): T = checkNotNull(views(root(where)).firstOrNull { it.id == id }) {
        "no view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} in ${texts(where)}"
    } as T

    /** Clicks the view [id] in the list row that shows [text]. */
    fun clickInRow(where: Any, text: String, id: Int, wait: Long = 550) {
        var row: View = checkNotNull(text(where, text)) { "no \"$text\" in ${texts(where)}" }
        // Climbs from the text to the first ancestor containing [id], so the id in that row is hit
        // rather than the first one on screen. Throws once the root is passed without a match.
        while (views(row).none { it.id == id }) row = row.parent as View
        click(row, id, wait)
    }

    /**
     * Dismissed dialogs stay in ShadowDialog's list, so only those still showing count.
     */
    fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The showing dialog with [text] among its texts. */
    fun dialog(text: String): Dialog = checkNotNull(dialogs().lastOrNull { texts(it).contains(text) }) {
        "no dialog with \"$text\": ${dialogs().map { texts(it) }}"
    }

    /** Picks the given indexes on a picker dialog's wheels and submits. */
    fun pick(title: String, vararg index: Int) {
        val d = dialog(title)
        // Wheels pair with indexes in tree order; zip ignores extra wheels or extra indexes.
        views(root(d)).filterIsInstance<NumberPicker>().zip(index.asSequence()).forEach { (w, i) -> w.value = i }
        click(d, "确定")
    }

}
