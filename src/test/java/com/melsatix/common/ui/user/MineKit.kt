package com.melsatix.common.ui.user

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsatix.common.AppStart
import com.melsatix.common.JobKit
import com.melsatix.common.data.CommonInfo
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityMainBinding
import com.melsatix.common.databinding.FragmentMineBinding
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.ui.user.fragment.MineFragment
import com.melsatix.common.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MeetYouServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import javax.imageio.ImageIO

/** Test support for the Mine tab and the media tools. */
object MineKit : JobKit(1000, 8000) {
    /** Runs what is due on the main looper, its clock standing, until [until] holds or [ms] pass. */
    override fun idle(ms: Long, until: () -> Boolean): Boolean {
        // Polls on wall time every 20 ms; delayed posts on the main looper stay pending because
        // its clock is not moved.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** A fresh signed-in user who may use storage and the camera. */
    fun user(phone: String, sex: Int, nick: String): MeetYouServer.Account {
        runBlocking { CommonInfo.loadOut() }
        // Granted before sign-in, so the pickers and the camera find them already allowed.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
        return AppStart.signIn(phone, sex, nick)
    }

    /** The screen [from] started last, opened. */
    fun follow(from: Activity, screen: Class<*>): Activity {
        // nextStartedActivity removes the intent it returns, so each started screen can be
        // followed once.
        val next = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        // Fails when the screen started is not the one expected.
        check(next.component!!.className == screen.name) { "started ${next.component!!.className}" }
        return start(next)
    }

    /** The main screen from the launcher, on the Mine tab with the user loaded. */
    fun mine(): MainActivity {
        val splash = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = start(shadowOf(splash).nextStartedActivity) as MainActivity
        // The first child of the content view carries the main screen's binding.
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.vTabMine.performClick()
        idle(1500)
        return main
    }

    fun mineBinding(main: MainActivity): FragmentMineBinding =
        DataBindingUtil.getBinding(main.supportFragmentManager.fragments.first { it is MineFragment }.requireView())!!

    /** The edit button: bound in the binding, with no id. */
    fun editButton(main: MainActivity) = mineBinding(main).let { b -> b.javaClass.getDeclaredField("ivEdit").apply { isAccessible = true }.get(b) as View }

    fun rv(a: Activity, id: Int): RecyclerView = a.findViewById(id)

    /** In the media picker [from] opened, checks the item at [position] (0 is the camera) and goes on. */
    fun pickFirst(from: Activity, position: Int = 1): Activity {
        val picker = follow(from, AtyMediaPicker::class.java)
        val list = rv(picker, R.id.rv)
        // Position 0 is the camera tile; waits until the chosen item is both counted and laid out.
        await("the media") { list.adapter!!.itemCount > position && list.findViewHolderForAdapterPosition(position) != null }
        tap(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.ivCheck))
        tap(picker.findViewById(R.id.tvNext))
        return picker
    }

    /** Waits for the picture under the sticker, passing the first-visit tips, and makes the mask. */
    fun mask(from: Activity, before: (MaskMakeActivity) -> Unit = {}) {
        val mask = follow(from, MaskMakeActivity::class.java) as MaskMakeActivity
        // isSetDataYet is private, read by reflection.
        await("the picture under the sticker") { MaskMakeActivity::class.java.getDeclaredField("isSetDataYet").apply { isAccessible = true }.getBoolean(mask) }
        // The tips can come as two dialogs in turn; either may be absent, so a missing one is
        // skipped.
        dialogText("知道了")?.performClick()
        idle(300)
        dialogText("知道了")?.performClick()
        // Runs after the tips and before ivNext.
        before(mask)
        tap(mask.findViewById(R.id.ivNext))
    }

    /**
     * Throws NoSuchElementException when no dialog is showing.
     */
    fun lastDialog() = ShadowDialog.getShownDialogs().last { it.isShowing }
    /**
     * Fails when the submit button has no click listener.
     */
    fun submitDialog() = check(lastDialog().findViewById<View>(R.id.btnPopSubmit).performClick()).also { idle(300) }

    /** Taps past the app's 500 ms double-tap guard. */
    fun tap(v: View) {
        // 550 ms is past the 500 ms guard, so back-to-back taps are not dropped.
        Thread.sleep(550)
        check(v.performClick()) { "nothing listens on $v" }
        idle(300)
    }

    fun views(v: View): Sequence<View> = sequenceOf(v) + if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence()
    /**
     * Unlike Meet.text, hidden views are not matched.
     */
    fun text(root: View, text: String): TextView? = views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
    fun texts(a: Activity) = AppStart.texts(a.window.decorView)
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { AppStart.texts(it.window!!.decorView) }
    /**
     * Newest dialog first, so a text on the top dialog wins.
     */
    fun dialogText(text: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.asReversed().firstNotNullOfOrNull { text(it.window!!.decorView, text) }

    /** The stand-in's album entries (photos and videos) of [who]. */
    fun albums(who: MeetYouServer.Account): List<JsonObject> =
        (JsonParser.parseString(server.stateJson("albums")) as JsonArray).map { it.asJsonObject }.filter { it["uid"].asString == who.id() }

    /** A picture file, as a camera would leave it. */
    fun png(name: String, w: Int = 64, h: Int = 48): File = File(app.cacheDir, name).also {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, w, h) }
        ImageIO.write(img, "png", it)
    }

    /**
     * The bytes run 0, 1, … 255, 0, …; the contents are not a playable video.
     */
    fun video(name: String, bytes: Int = 4096): File = File(app.cacheDir, name).also { it.writeBytes(ByteArray(bytes) { i -> i.toByte() }) }
}

/**
 * The device's media store as the pickers query it: the files a test puts in [images] / [videos] (file to seconds)
 * are listed newest first, and opened through their content uris.
 */
class TestMediaStore : ContentProvider() {
    companion object {
        /**
         * Companion lists, so every instance the resolver creates sees what install set.
         */
        val images = mutableListOf<File>()
        val videos = mutableListOf<Pair<File, Int>>()
        fun install(vararg image: File, video: List<Pair<File, Int>> = emptyList()) {
            images.clear(); images += image
            videos.clear(); videos += video
            // Registered under MediaStore's authority, so the pickers' queries reach this class.
            Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
            val resolver = shadowOf(MineKit.app.contentResolver)
            // Images take ids from 1 and videos from 1001; file maps them back, e.g. 2 →
            // images[1], 1001 → videos[0].
            images.forEachIndexed { i, f -> resolver.registerInputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${i + 1}")) { f.inputStream() } }
            videos.forEachIndexed { i, v -> resolver.registerInputStreamSupplier(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/${i + 1001}")) { v.first.inputStream() } }
        }

        private fun file(uri: Uri): File {
            val id = uri.lastPathSegment!!.toInt()
            // Holds only while there are fewer than 1000 images.
            return if (id < 1000) images[id - 1] else videos[id - 1001].first
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val c = MatrixCursor(arrayOf("_id", "_display_name", "_data", "mime_type", "duration"))
        val rows = when {
            // A uri ending in an id asks for that one item; its mime type is empty and its
            // duration 0.
            uri.lastPathSegment!!.all { it.isDigit() } -> listOf(file(uri).let { arrayOf(uri.lastPathSegment!!.toLong(), it.name, it.path, "", 0) })
            // Seconds are given as milliseconds: 10 becomes 10000.
            uri.pathSegments.contains("video") -> videos.mapIndexed { i, (f, s) -> arrayOf(1001L + i, f.name, f.path, "video/mp4", s * 1000L) }
            else -> images.mapIndexed { i, f -> arrayOf(1L + i, f.name, f.path, "image/png", 0) }
        }
        (if (sort?.contains("DESC") == true) rows.reversed() else rows).forEach { c.addRow(it) }
        return c
    }

    /**
     * Read-only: nothing can be added, removed or changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
