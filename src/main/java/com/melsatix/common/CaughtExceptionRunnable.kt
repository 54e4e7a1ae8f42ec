/*
 * Runnable base that runs myRun and logs, instead of rethrowing, any Throwable it raises, so the
 * calling thread keeps running.
 */
package com.melsatix.common

import android.util.Log

abstract class CaughtExceptionRunnable : Runnable {
    override fun run() {
        try {
            myRun()
        } catch (e: Throwable) {

            Log.e(" run try catch TAG", e.message.toString())
        }
    }

    abstract fun myRun()
}
