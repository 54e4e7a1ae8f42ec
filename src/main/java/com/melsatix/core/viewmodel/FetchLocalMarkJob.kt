/*
 * Loads nearby results through FetchLocalMarkRequest and, on success, publishes only the first
 * element to viewModel.findSearch.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

class FetchLocalMarkJob(
    private val viewModel: GlobalDialogViewModel
) {

    suspend fun run(scope: CoroutineScope) {
        val requestResult = scope.catch {
            FetchLocalMarkRequest(viewModel).run()
        }
        if (requestResult.getSuccess()) {
            // Guards data[0]. An empty list throws and is only logged, while a null list or null
            // first element is skipped, so in all three cases findSearch keeps its value.
            try {
                val data = requestResult.data
                val findSearch = data?.get(0)
                findSearch?.apply {
                    viewModel.findSearch.value = this
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
