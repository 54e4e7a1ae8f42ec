/*
 * Singleton default uncaught-exception handler: init keeps the handler that was installed before
 * it and puts this one in its place. A crash on the main thread goes on to that earlier handler,
 * or kills the process if there was none. A crash on any other thread only becomes a short toast,
 * posted to the main looper.
 */
package com.melsatix.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var context: Context? = null

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    fun init(context: Context) {
        this.context = context
        val current = Thread.getDefaultUncaughtExceptionHandler()
        // Skipping itself means a second init call keeps the earlier handler, instead of storing
        // this object and then calling itself endlessly on a main-thread crash.
        if (current !== this) previousHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun showToast(text: String) {
        // Posted to the main looper because uncaughtException runs on the failing thread, which
        // may have no Looper to show a Toast.
        mainHandler.post {
            Toast.makeText(MeetYouApplication.instance, text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Network errors show one generic toast and return early; any other throwable shows its
     * message as a toast. A crash on the main thread is passed on to the previous handler,
     * which ends the process.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (t === Looper.getMainLooper().thread) {
            val previous = previousHandler
            if (previous != null) previous.uncaughtException(t, e)
            else android.os.Process.killProcess(android.os.Process.myPid())
            return
        }


        if (e is ConnectException) {

            showToast("网络错误")

            return
        }
        if (e is UnknownHostException) {
            showToast("网络错误")

            return
        }
        if (e is HttpException) {

            showToast("网络错误")

            return
        }

        // A null message gives the text "null".
        showToast(e.message.toString())


    }

    companion object {
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
