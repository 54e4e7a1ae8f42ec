package com.melsatix.common

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient.SocketState
import com.melsatix.common.ui.welcome.MatchDescActivity
import com.melsatix.common.ui.welcome.Steps.advance
import com.melsatix.common.ui.welcome.Steps.app
import com.melsatix.common.ui.welcome.Steps.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/** The process start, the app's own crash handling, the process lifecycle. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /** Android creates the manifest's content providers as the process starts; Robolectric leaves that to the test. */
    private fun processStart() {
        // Evaluated only for the side effect of creating it; the value is discarded. It is touched
        // before the user data loads and before the lifecycle provider starts.
        AppStart.server
        runBlocking { CommonInfo.loadOut() }
        // Without this provider ProcessLifecycleOwner never hears of any activity, and the
        // lifecycle asserts below fail.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.melsatix.meetyou.lifecycle-process")
    }

    @Test
    fun theProcessStartsTheAppAndFollowsItsForegroundScreen() {
        processStart()
        assertTrue(app is MeetYouApplication)
        assertSame(app, MeetYouApplication.instance)
        val screen = Robolectric.buildActivity(MatchDescActivity::class.java).setup()
        assertSame(screen.get(), MeetYouApplication.instance.lastAty)
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        screen.pause().stop()
        // ProcessLifecycleOwner reports the stop only after a short delay once the last activity
        // stops. Advancing 1000 ms gets past that delay.
        advance(1000)
        assertNull(MeetYouApplication.instance.lastAty)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
    }

    /**
     * In this mode the main looper runs on its own thread, so the latch below can block the test
     * thread while the main thread works.
     */
    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    fun aCrashOnTheMainThreadShowsTheSafeModeTipAndTheAppGoesOn() {
        val main = Handler(Looper.getMainLooper())
        main.post {
            val thread = Thread.currentThread() // what the runtime does with an exception that left the main loop
            // The app's own handler is called directly, as the runtime would call it. The test
            // checks that this handler keeps the main loop alive.
            thread.uncaughtExceptionHandler!!.uncaughtException(thread, IllegalStateException("boom"))
        }
        val goesOn = CountDownLatch(1)
        // This second post runs only if the main loop survived the exception. The 10 s limit keeps
        // a dead loop from hanging the test.
        main.post { goesOn.countDown() }
        assertTrue(goesOn.await(10, SECONDS))
        assertEquals(app.getString(R.string.safe_mode_tips), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedJobInTheAppScopeLeavesLaterJobsRunning() = runBlocking {
        // The empty handler keeps this failure away from the thread's uncaught handler. The next
        // launch completing shows the scope was not cancelled by a failed child.
        MeetYouApplication.appScope.launch(CoroutineExceptionHandler { _, _ -> }) { throw IllegalStateException("boom") }.join()
        var ran = false
        MeetYouApplication.appScope.launch { ran = true }.join()
        assertTrue(ran)
    }

    @Test
    fun theChatSocketReconnectsWhenTheAppComesBackToTheForeground() {
        processStart()
        val me = AppStart.signIn("13900002001", 1, "阿明")
        val socket = OkhttpWebSocketClient.instance
        val screen = Robolectric.buildActivity(MatchDescActivity::class.java).setup()
        socket.connect() // as the main screen opens it
        // connect() returns before the handshake. Both the server side and the client state are
        // awaited.
        idleUntil { AppStart.server.chatOnline(me.appKey()) && socket.state == SocketState.CONNECTED }
        AppStart.server.dropChat(me.appKey()) // the connection is lost while the app is away
        screen.pause().stop()
        // Stopping the last screen has to take the client back to IDLE by itself.
        idleUntil { socket.state == SocketState.IDLE }
        advance(1000)
        assertFalse(AppStart.server.chatOnline(me.appKey()))

        // Only the return to the foreground is done here, with no second connect() call. The
        // reconnect has to follow from that alone.
        screen.start().resume()
        assertTrue(idleUntil { AppStart.server.chatOnline(me.appKey()) && socket.state == SocketState.CONNECTED })
        // Leaves the screen stopped, so the socket is not left connected for later tests.
        screen.pause().stop()
    }
}
