package solbevel.solution.cockroach

import android.app.Application
import android.os.Handler
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.TimeUnit.SECONDS

/** The main looper runs on its own thread here, as on a device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
class CockroachTest {

    /**
     * Taken when the test is constructed, before install replaces it, and put back after each test
     * so later tests never run with Cockroach's handler.
     */
    private val systemHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreSystemHandler() = Thread.setDefaultUncaughtExceptionHandler(systemHandler)

    @Test
    fun mainThreadExceptionGoesToTheHandlerAndTheAppGoesOn() {
        // The handler runs on the main looper's thread and the test on its own, so results cross
        // over through a queue and a latch.
        val caught = LinkedBlockingQueue<Pair<Thread, Throwable?>>()
        Cockroach.install(RuntimeEnvironment.getApplication(), object : ExceptionHandler() {
            override fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?) {
                caught.add(thread to throwable)
            }

            override fun onBandageExceptionHappened(throwable: Throwable) {}

            override fun onEnterSafeMode() {}
        })
        val main = Handler(Looper.getMainLooper())
        val boom = IllegalStateException("boom")
        val handlerReturned = AtomicBoolean(false)
        // What the runtime does with an exception that left the main loop: the thread hands it to
        // its uncaught-exception handler, and ends when that returns.
        main.post {
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler!!.uncaughtException(thread, boom)
            handlerReturned.set(true)
        }

        // Runs only if the main looper keeps going after the exception.
        val goesOn = CountDownLatch(1)
        main.post { goesOn.countDown() }
        assertTrue(goesOn.await(5, SECONDS))
        // The first block never got past the handler call: the loop went on from inside the
        // handler rather than by returning.
        assertFalse(handlerReturned.get())
        assertEquals(Looper.getMainLooper().thread to boom, caught.poll(5, SECONDS))
    }
}
