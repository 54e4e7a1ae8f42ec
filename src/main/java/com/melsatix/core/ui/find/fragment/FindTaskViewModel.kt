/*
 * Loads the task list page by page from FindRepository and publishes each result through dataList,
 * while copying the repository's status codes into uiState. netLoad starts over from page 0, and
 * each later getList call asks for the page after the last one that loaded successfully.
 */
package com.melsatix.core.ui.find.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class FindTaskViewModel(
    val commonRepository: CommonRepository, val findRepository: FindRepository
) : BaseLoadingViewModel() {

    var isLocationError: MutableLiveData<Boolean> = MutableLiveData(false)

    var dataList: MutableLiveData<LoadData<List<FindTaskListItem?>>> = MutableLiveData()

    var city: String = ""

    /**
     * Index of the last page that loaded successfully; it only changes on success, so a failed
     * load-more asks for the same next page again.
     */
    private var page = 0

    fun getList(isLoadMore: Boolean = true) {
        viewModelScope.launch {
            // A refresh asks for page 0; a load-more asks for page + 1, so after page 2 it
            // requests 3.
            val pageI: Int = if (isLoadMore) page + 1 else 0
            val result = catch { findRepository.getTaskList(pageI) }
            if (result.getSuccess()) {
                page = pageI
                uiState.value = result.uiStatus
                // 4: no data, 6: no more data
                if (uiState.value == 4) {
                    uiState.value = 6
                    dataList.value = LoadData(isLoadMore, null)
                }
                dataList.postValue(LoadData(isLoadMore, result.data ?: mutableListOf(), 0))
            } else {
                // When isFinish holds, the failure goes to dataList with a third argument of 1
                // instead of overwriting uiState, and only a failed refresh also sets uiState to
                // 9.
                if (isFinish) {
                    dataList.value = LoadData(isLoadMore, null, 1)
                    if (!isLoadMore) {
                        uiState.value = 9
                    }
                } else uiState.value = result.uiStatus
            }
        }
    }

    override fun netLoad() {
        getList(false)
    }


}
