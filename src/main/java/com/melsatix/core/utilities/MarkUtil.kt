/*
 * Keeps per-user mark timestamps in shared preferences and publishes them as MarkInfo through
 * LiveData. The getters read preferences on every call instead of caching values. A stored success
 * time blocks marking for the interval, and the dialog check also needs its stored show time to
 * have passed. Each setter writes first, then posts a snapshot re-read from preferences.
 */
package com.melsatix.core.utilities

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.data.CommonInfo

object MarkUtil : LiveData<MarkInfo>(){

    private val sp: SharedPreferences by lazy {
        MeetYouApplication.getSp()
    }

    // Minimum time between two successful marks: 6 hours in milliseconds
    private val markInterval: Int by lazy {
        6 * 3600 * 1000
    }

    private const val MARK_SUCCESS_TIME = "mark_success_time"
    private const val NEXT_MARK_DIALOG_TIME = "next_mark_dialog_time"

    private const val TAG = "MarkUtil"

    // Preference keys are suffixed with the current user's app key
    private fun lastSuccessTime(): Long {
        // A null userInfo gives a key that ends in the text "null".
        return sp.getLong("$MARK_SUCCESS_TIME${CommonInfo.userInfo?.appKey}", 0)
    }

    private fun nextShowMarkDialogTime(): Long {
        return sp.getLong("$NEXT_MARK_DIALOG_TIME${CommonInfo.userInfo?.appKey}", 0)
    }

    fun isCanMark(): Boolean {
        // Example: a success 5 h ago gives 18,000,000 ms, which is not above 21,600,000, so this
        // is false; with nothing stored the time reads 0 and this is true.
        return System.currentTimeMillis() - lastSuccessTime() > markInterval
    }

    fun setMarkSuccess() {
        sp.edit().putLong("$MARK_SUCCESS_TIME${CommonInfo.userInfo?.appKey}", System.currentTimeMillis()).apply()
        // apply updates the in-memory values at once, so these reads already see the new time;
        // postValue keeps only the latest pending value.
        postValue(MarkInfo(lastSuccessTime(), nextShowMarkDialogTime(), isCanMark(), isShouldShowMarkDialog()))
    }

    fun isShouldShowMarkDialog(): Boolean {
        Log.e(TAG, "nextShowMarkDialogTime:${nextShowMarkDialogTime()}")
        return System.currentTimeMillis() - nextShowMarkDialogTime() > 0 && isCanMark()
    }

    fun setNextShowDialogTime(time: Long) {
        sp.edit().putLong("$NEXT_MARK_DIALOG_TIME${CommonInfo.userInfo?.appKey}", time).apply()
        postValue(MarkInfo(lastSuccessTime(), nextShowMarkDialogTime(), isCanMark(), isShouldShowMarkDialog()))
    }

    override fun onActive() {
        super.onActive()
        // Values are posted when the first observer becomes active, and again after each write
        // through the setters.
        postValue(MarkInfo(lastSuccessTime(), nextShowMarkDialogTime(), isCanMark(), isShouldShowMarkDialog()))
    }
}
