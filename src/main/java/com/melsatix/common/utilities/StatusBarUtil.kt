package com.melsatix.common.utilities

import android.app.Activity
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {
    fun setColor(activity: Activity, @ColorInt color: Int) {
        activity.window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }
}
