/*
 * Loads the user's task list one page at a time from FindRepository and posts each result to
 * dataList with its load-more flag, while also setting the inherited uiState to content or network
 * error.
 */
package com.melsatix.common.ui.find.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class MyPackageTaskViewModel(val findRepository: FindRepository) : BaseLoadingViewModel() {
    private var page = 0

    var dataList = MutableLiveData<LoadData<List<FindTaskListItem>>>()

    fun getMyTask(isLoadMore:Boolean = false) {
        if (!isLoadMore) {
            // A fresh load restarts at page 0; load-more keeps the page counter from the last
            // successful call.
            page = 0
        }
        viewModelScope.launch {
            val result = catch { findRepository.getMyTaskList(page) }
            if (result.getSuccess()) {
                // The page advances only on success, so a failed load-more asks for the same page
                // again next time.
                page++
                dataList.postValue(LoadData(isLoadMore,result.data?:ArrayList(),0))
                uiState.postValue(UiStatus.CONTENT)
            } else {
                // On failure the list is null and the code is 1, against 0 on success, so
                // observers can tell the two cases apart.
                dataList.postValue(LoadData(isLoadMore,null,1))
                uiState.postValue(UiStatus.NETWORK_ERROR)
            }
        }
    }

    /**
     * The base class's retry path always reloads from the first page.
     */
    override fun netLoad() {
        getMyTask()
    }
}
