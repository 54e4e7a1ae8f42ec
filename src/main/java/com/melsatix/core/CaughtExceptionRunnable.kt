/*
 * Runnable base whose run calls myRun and logs any Throwable instead of rethrowing it.
 */
package com.melsatix.core

import android.util.Log

abstract class CaughtExceptionRunnable : Runnable {
    override fun run() {
        try {
            myRun()
        } catch (t: Throwable) {
            Log.e(" run try catch TAG", t.message.toString())
        }
    }

    abstract fun myRun()
}
