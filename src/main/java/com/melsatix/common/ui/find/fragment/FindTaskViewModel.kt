/*
 * Loads pages of task list items through findRepository inside viewModelScope and publishes each
 * result as LoadData on dataList, while uiState tracks the screen state. netLoad starts a refresh
 * from page 0, and getList with its default argument asks for the page after the current one. page
 * only advances after a successful response, so a failed request can be retried with the same page
 * number.
 */
package com.melsatix.common.ui.find.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class FindTaskViewModel(val commonRepository: CommonRepository, val findRepository: FindRepository) :
    BaseLoadingViewModel() {
    var page = 0
    var isLocationError = MutableLiveData(false)
    var city = ""
    var dataList: MutableLiveData<LoadData<List<FindTaskListItem>>> = MutableLiveData()

    fun getList(isLoadMore: Boolean = true) {
        viewModelScope.launch {

            // A refresh always requests page 0; for example, with page at 2, a load-more requests
            // page 3.
            val tempPage = if (isLoadMore) page + 1 else 0

            val res = catch { findRepository.getTaskList(tempPage) }

            if (res.getSuccess()) {
                page = tempPage
                uiState.value = res.uiStatus

                // On EMPTY, a load with null data is emitted before the normal result so the
                // adapter sees an empty signal first.
                if (uiState.value == UiStatus.EMPTY) {
                    uiState.value = UiStatus.CONTENT
                    dataList.value =
                        LoadData(isLoadMore, null)
                }

                // postValue is delivered later on the main thread, so it arrives after the direct
                // value set above in the EMPTY case; a null body becomes an empty list with load
                // state 0.
                dataList.postValue(
                    LoadData(
                        isLoadMore,
                        res.data ?: ArrayList(),
                        0
                    )
                )
            } else {
                // Load state 1 makes the adapter show a load-more failure, and HIDE_LOADING is set
                // only when a refresh fails.
                if (isFinish()) {
                    dataList.value =
                        LoadData(isLoadMore, null, 1)
                    if (!isLoadMore)
                        uiState.value = UiStatus.HIDE_LOADING
                } else {
                    // When isFinish() is false, the failure status of the result goes to uiState
                    // rather than being reported through dataList.
                    uiState.value = res.uiStatus
                }
            }

        }
    }

    override fun netLoad() {
        getList(false)
    }
}
