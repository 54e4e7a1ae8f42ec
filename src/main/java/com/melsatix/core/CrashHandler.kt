package com.melsatix.core

import android.content.Context
import android.widget.Toast

import java.net.ConnectException
import java.net.UnknownHostException

import kotlin.LazyThreadSafetyMode

import retrofit2.HttpException

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    private var context: Context? = null

    /**
     * Installs this instance as the process-wide default handler and replaces whatever was set
     * before. The context is stored but never read; the toasts use MeetYouApplication.instance.
     */
    fun init(context: Context?) {
        this.context = context
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Only shows a toast. It does not re-throw, kill the process or chain to a previous handler.
     * Connection, unknown-host and HTTP failures all show the same network-error text; anything
     * else shows the exception message.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        when (e) {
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

        }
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
