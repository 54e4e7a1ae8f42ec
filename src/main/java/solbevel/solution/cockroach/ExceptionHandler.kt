package solbevel.solution.cockroach

/**
 * Receives what [Cockroach] catches.
 */
abstract class ExceptionHandler {

    /** Every uncaught exception, on any thread. */
    abstract fun onUncaughtExceptionHappened(thread: Thread, throwable: Throwable?)

    /** An exception thrown on the main thread after it was first kept alive (safe mode). */
    abstract fun onBandageExceptionHappened(throwable: Throwable)

    /** Once, when a first exception on the main thread made Cockroach keep the main looper alive. */
    abstract fun onEnterSafeMode()

    /** The exception came from drawing a frame or starting an activity: the screen may stay blank. */
    open fun onMayBeBlackScreen(e: Throwable?) {}
}
