/*
 * Fetches scenic spots through seeRepository and, on success, writes them into wantTravelList
 * through a MutableLiveData cast; otherwise it toasts the response message.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

suspend fun GlobalDialogViewModel.loadWantTravelList(scope: CoroutineScope) {

    val response = scope.catch {
        seeRepository.getTjScenic()
    }
    if (response.getSuccess()) {
        (wantTravelList as MutableLiveData).value = response.data
    } else {
        toast(response.msg)
    }
}
