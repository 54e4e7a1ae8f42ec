package com.melsatix.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.data.db.User
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.MeetYouServer
import java.io.File

/**
 * The start: the server stand-in on this machine, then the app as Android launches it (its Application,
 * then the launcher activity the manifest declares). Prints the screen it reaches and saves it as a PNG.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        /**
         * Lazy: started on first use, then shared by every test in the JVM.
         */
        val server: MeetYouServer by lazy { MeetYouServer.start(0, 0).exportSystemProperties() }

        /** A signed-in user: made on the server stand-in and kept in the app's own storage, as sign-in leaves it. */
        fun signIn(phone: String, sex: Int, nick: String): MeetYouServer.Account {
            val account = server.signIn(phone, sex, nick)
            val user = User(account.appKey(), phone, nick, sex, appSercet = account.appSecret())
            // Room refuses database work on the main thread by default, so the insert runs on its
            // own thread and join waits for it.
            Thread { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).userDao().insert(user) }.apply { start(); join() }
            return account
        }

        /** Launches [intent]'s activity, runs the main looper, and follows each activity it starts. */
        fun launch(intent: android.content.Intent): Activity {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs the work posted during start-up, so the activities it starts are recorded.
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            // Blank texts are left out; hidden views and their children give nothing.
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun savePng(activity: Activity, name: String): File {
            val root = activity.window.decorView
            // A view not yet laid out has a size of 0; createBitmap rejects 0, hence at least 1.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Relative to the working directory, so it lands in the build's target folder.
            val file = File("target/$name.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }

    @Test
    fun start() {
        server
        val app = RuntimeEnvironment.getApplication()
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        println("Picture: ${savePng(activity, "start").absolutePath}")
    }
}
