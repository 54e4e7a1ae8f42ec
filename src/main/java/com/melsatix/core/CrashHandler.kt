package com.melsatix.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import java.net.ConnectException
import java.net.UnknownHostException

import kotlin.LazyThreadSafetyMode

import retrofit2.HttpException

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var context: Context? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Installs this instance as the process-wide default handler and replaces whatever was set
     * before. The context is stored but never read; the toasts use MeetYouApplication.instance.
     */
    fun init(context: Context?) {
        this.context = context
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !== this) previousHandler = current
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * On the main thread it chains to the previous handler; on other threads it posts a toast to the main looper.
     * Connection, unknown-host and HTTP failures all show the same network-error text; anything
     * else shows the exception message.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        if (t === Looper.getMainLooper().thread) {
            previousHandler?.uncaughtException(t, e)
            return
        }
        Handler(Looper.getMainLooper()).post { when (e) {
            is ConnectException -> {
                Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()
            }
            is UnknownHostException -> {
                Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()
            }
            is HttpException -> {
                Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(MeetYouApplication.instance, e.message.toString(), Toast.LENGTH_SHORT).show()
            }

        } }
    }


    companion object {
        /**
         * Synchronized lazy, so concurrent first access still builds exactly one handler.
         */
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
