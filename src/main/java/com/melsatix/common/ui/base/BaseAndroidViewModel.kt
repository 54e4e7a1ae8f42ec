/*
 * Base view model tied to the application instance, with a loading flag that starts at false and a
 * helper that shows a short toast using the application context.
 */
package com.melsatix.common.ui.base

import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.melsatix.common.MeetYouApplication

open class BaseAndroidViewModel : AndroidViewModel(MeetYouApplication.getInstance()) {

    val loading = MutableLiveData<Boolean>(false)

    fun toast(msg: String) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
    }
}
