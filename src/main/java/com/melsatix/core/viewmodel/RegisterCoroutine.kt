/*
 * Runs registration on a RegisterViewModel, holding loading true during the call and then writing
 * the response data to registerRes on success or passing the message to toast.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

/**
 * 注册
 */
internal suspend fun RegisterViewModel.register(scope: CoroutineScope) {
    loading.value = true
    val response: BaseResponse<*> = scope.catch { registerResRequest() }
    if (response.getSuccess()) {
        (registerRes as MutableLiveData<Any?>).value = response.data
    } else {
        toast(response.msg)
    }
    // Placed after both branches, so loading is cleared whether or not registration succeeded.
    loading.value = false
}
