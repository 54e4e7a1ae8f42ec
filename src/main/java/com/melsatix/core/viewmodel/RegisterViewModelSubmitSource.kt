/*
 * Submits the chosen source, which must be non-null, then sets onlineSourceNext and clears loading
 * once the call returns.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

private suspend fun RegisterViewModel.submitSourceAndNotify(
    scope: CoroutineScope
) {
    scope.catch {
        //提交所选信息
        commonRepository.source(source.value!!)
    }
    onlineSourceNext.value = true
    loading.value = false
}
