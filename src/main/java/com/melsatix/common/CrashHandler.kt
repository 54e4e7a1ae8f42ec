package com.melsatix.common

import android.content.Context
import android.widget.Toast
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * Singleton reached through instance; init sets it as the process-wide default handler.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Network errors show one generic toast and return early; any other throwable shows its
     * message as a toast. The thread is never passed on to a previous handler.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {


        if (e is ConnectException) {

            Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()

            return
        }
        if (e is UnknownHostException) {
            Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()

            return
        }
        if (e is HttpException) {

            Toast.makeText(MeetYouApplication.instance, "网络错误", Toast.LENGTH_SHORT).show()

            return
        }

        val toast = Toast.makeText(
            MeetYouApplication.instance,
            e.message.toString(),
            Toast.LENGTH_SHORT
        )
        toast.show()


    }

    companion object {
        /**
         * Created once under a lock, so concurrent first accesses share one handler.
         */
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }
}
