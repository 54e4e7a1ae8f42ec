package com.melsatix.common

import android.widget.Button
import com.melsatix.common.data.CommonInfo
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
    private fun launcher() = AppStart.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    @Test
    fun theLauncherShowsItsScreenThroughTheRealApplication() {
        AppStart.server
        runBlocking { CommonInfo.loadOut() }
        assertTrue(app is MeetYouApplication)
        val activity = launcher()
        assertTrue(activity is SplashActivityWithLogic)
        assertTrue(AppStart.texts(activity.window.decorView).any { it.contains("用户协议") })
        assertNull(activity.findViewById<Button>(R.id.btnEnter).backgroundTintList)
    }

    @Test
    fun aSignedInUserGoesFromTheLauncherToTheMainScreen() {
        AppStart.signIn("13800000001", 1, "阿明")
        val activity = launcher()
        // With a stored user, the splash finishes itself at once.
        assertTrue(activity.isFinishing)
        // The next activity is only recorded, not created, so its class name is what gets
        // compared.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
