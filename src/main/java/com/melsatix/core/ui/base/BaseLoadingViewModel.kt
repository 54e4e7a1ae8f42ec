/*
 * ViewModel base that reports screen state through uiState as plain integers, shows toasts, and
 * asks subclasses to load data in netLoad. dispatchUiStatus looks at whether a BaseResponse
 * succeeded, posts the matching state, and runs the matching callback.
 */
package com.melsatix.core.ui.base

import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.data.net.BaseResponse

abstract class BaseLoadingViewModel : AndroidViewModel(MeetYouApplication.getInstance()) {
    var isFinish = false
    /**
     * The isFinish property already has a JVM getter named isFinish(), so this function is renamed
     * to avoid a signature clash.
     */
    @JvmName("isFinishValue") fun isFinish() = isFinish

    /**
     * It has no value until the first show, hide or dispatch call.
     */
    val uiState = MutableLiveData<Int>()

    fun toast(msg: String) {
        Toast.makeText(getApplication<MeetYouApplication>(), msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * 显示加载页面
     */
    fun showLoading() {
        // setValue updates the value right away and must be called on the main thread.
        uiState.value = 8

    }

    /**
     * 隐藏加载页面
     */
    fun hideLoading() {
        uiState.value = 9

    }


    /**
     * 设置加载页面的状态
     * @param res
     * @param success
     * @param error
     */
    protected fun dispatchUiStatus(
        res: BaseResponse<*>,
        success: (() -> Unit)? = null,
        error: (() -> Unit)? = null
    ) {
        if (res.getSuccess()) {
            // postValue can be called from any thread. Observers see the value later on the main
            // thread, so the success callback may run before they do.
            uiState.postValue(6)
            success?.invoke()
        } else {
            uiState.postValue(3)
            // On failure the server message is queued for the main thread before error runs.
            Handler(Looper.getMainLooper()).post { toast(res.msg) }
            // Runs at once on the calling thread, which is before the queued toast is shown.
            error?.invoke()
        }

    }

    abstract fun netLoad()

}
