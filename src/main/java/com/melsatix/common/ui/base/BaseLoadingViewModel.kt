/*
 * Base view model that publishes screen state as UiStatus integers through uiState. showLoading
 * and hideLoading set the value at once on the main thread. dispatchUiStatus posts CONTENT or
 * LOAD_ERROR from any thread based on a BaseResponse and then runs the matching callback.
 * Subclasses put their fetching in netLoad.
 */
package com.melsatix.common.ui.base

import android.widget.Toast
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.data.net.BaseResponse

abstract class BaseLoadingViewModel :
    AndroidViewModel(MeetYouApplication.getInstance()) {

    val uiState = MutableLiveData<Int>()
    /**
     * The JvmName avoids a JVM signature clash with the getter Kotlin generates for the uiState
     * property.
     */
    @JvmName("uiStateValue") fun getUiState() = uiState

    var isFinish: Boolean = false
    /**
     * Renamed for the same reason, to avoid clashing with the isFinish property's getter.
     */
    @JvmName("isFinishValue") fun isFinish() = isFinish

    @MainThread
    protected fun showLoading() {
        uiState.value = UiStatus.LOADING_WITH_OTHER
    }

    @MainThread
    protected fun hideLoading() {
        uiState.value = UiStatus.HIDE_LOADING
    }

    fun toast(msg: String) {
        Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    protected fun dispatchUiStatus(
        res: BaseResponse<*>,
        success: (() -> Unit)? = null,
        error: (() -> Unit)? = null
    ) {
        // postValue lets this be called off the main thread, and the callback may run before
        // observers see the posted state.
        if (res.getSuccess()) {
            uiState.postValue(UiStatus.CONTENT)
            success?.invoke()
        } else {
            uiState.postValue(UiStatus.LOAD_ERROR)
            toast(res.msg)
            error?.invoke()
        }
    }

    abstract fun netLoad()
}
