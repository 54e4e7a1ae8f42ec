/*
 * Tracks in shared preferences, separately for each user app key, when a mark last succeeded and
 * when a mark dialog may next show. As a LiveData, it posts a fresh MarkInfo only when an observer
 * becomes active; the setters write preferences without posting.
 */
package com.melsatix.common.utilities

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.CommonInfo

object MarkUtil : LiveData<MarkInfo>() {

    private const val MARK_SUCCESS_TIME = "mark_success_time"

    private const val NEXT_MARK_DIALOG_TIME = "next_mark_dialog_time"

    private const val TAG = "MarkUtil"

    private val sp: SharedPreferences by lazy {
        MeetYouApplication.sp
    }

    // 6 hours in milliseconds
    private val markInterval: Int by lazy {
        21600000
    }

    private fun lastSuccessTime(): Long {
        // A stored value of 0 (never marked) makes isCanMark true; appending the app key keeps
        // each user's times apart.
        return sp.getLong(MARK_SUCCESS_TIME + CommonInfo.userInfo?.appKey, 0L)
    }

    private fun nextShowMarkDialogTime(): Long {
        return sp.getLong(NEXT_MARK_DIALOG_TIME + CommonInfo.userInfo?.appKey, 0)
    }

    val isCanMark: Boolean
        get() = System.currentTimeMillis() - lastSuccessTime() > markInterval

    fun setMarkSuccess() {
        sp.edit().putLong(MARK_SUCCESS_TIME + CommonInfo.userInfo?.appKey, System.currentTimeMillis())
            .apply()
    }

    fun isShouldShowMarkDialog(): Boolean {
        Log.e(TAG, "nextShowMarkDialogTime:" + nextShowMarkDialogTime())
        // Requires now to be strictly past the stored dialog time and isCanMark to hold; for
        // example, a mark at 10:00 blocks the dialog until after 16:00.
        return System.currentTimeMillis() - nextShowMarkDialogTime() > 0
                && isCanMark
    }

    fun setNextShowDialogTime(time: Long) {
        sp.edit().putLong(NEXT_MARK_DIALOG_TIME + CommonInfo.userInfo?.appKey, time)
            .apply()
    }

    override fun onActive() {
        super.onActive()
        postValue(
            MarkInfo(
                lastSuccessTime(),
                nextShowMarkDialogTime(),
                isCanMark,
                isShouldShowMarkDialog()
            )
        )
    }

}
