package solbevel.solution.cockroach

import android.content.Context
import android.os.Looper

/**
 * Crash catcher: an uncaught exception no longer ends the app. It goes to the [ExceptionHandler];
 * on the main thread the main looper is then run again (safe mode), and every later exception
 * there is caught and handed over too. Other threads end quietly.
 */
object Cockroach {

    private var exceptionHandler: ExceptionHandler? = null

    /** Frames (class, method) of drawing a frame or bringing up an activity. */
    private val blackScreenFrames = setOf(
        "android.view.Choreographer" to "doFrame",
        "android.app.ActivityThread" to "handleLaunchActivity",
        "android.app.ActivityThread" to "handleResumeActivity"
    )

    /**
     * Replaces the default uncaught-exception handler; installing again only swaps the handler.
     */
    @JvmStatic
    fun install(context: Context, exceptionHandler: ExceptionHandler) {
        // Checked before the swap, so a second install only changes the handler and never sets the
        // default handler again.
        val installed = this.exceptionHandler != null
        this.exceptionHandler = exceptionHandler
        if (installed) return
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            notify { onUncaughtExceptionHappened(thread, e) }
            // Only the main thread is kept alive; any other thread that threw ends once the
            // handler has been told.
            if (thread === Looper.getMainLooper().thread) {
                checkBlackScreen(e)
                // Runs inside the uncaught-exception callback on the main thread and stays there
                // while the new loop runs.
                safeMode()
            }
        }
    }

    /** Runs the main looper again, catching what it throws, until the looper quits. */
    private fun safeMode() {
        notify { onEnterSafeMode() }
        while (true) {
            try {
                // Returns only when the looper quits. A throw lands in the catch and the loop
                // starts again, so the main thread keeps handling messages.
                Looper.loop()
                return
            } catch (e: Throwable) {
                checkBlackScreen(e)
                notify { onBandageExceptionHappened(e) }
            }
        }
    }

    private fun checkBlackScreen(e: Throwable) {
        // Any frame in the trace counts, not only the top one.
        if (e.stackTrace.any { (it.className to it.methodName) in blackScreenFrames }) {
            notify { onMayBeBlackScreen(e) }
        }
    }

    /** A handler that throws must not bring down the catcher. */
    private inline fun notify(call: ExceptionHandler.() -> Unit) {
        try {
            exceptionHandler?.call()
        } catch (ignored: Throwable) {
        }
    }
}
