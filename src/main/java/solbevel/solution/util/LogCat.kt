package solbevel.solution.util

import android.util.Log

object LogCat {
    /**
     * Without a tag, every line is logged under "LogCat".
     */
    fun d(msg: String, tag: String = "LogCat") {
        Log.d(tag, msg)
    }
}
