/*
 * ViewModel base that takes its application from MeetYouApplication.getInstance() instead of a
 * constructor argument, so that instance must exist before any subclass is built. It adds a
 * loading flag that starts false and a short toast shown with the application context.
 */
package com.melsatix.core.ui.base

import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.melsatix.core.MeetYouApplication

open class BaseAndroidViewModel : AndroidViewModel(MeetYouApplication.getInstance()) {
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    fun toast(msg: String) {
        Toast.makeText(getApplication<MeetYouApplication>(), msg, Toast.LENGTH_SHORT).show()
    }

}
