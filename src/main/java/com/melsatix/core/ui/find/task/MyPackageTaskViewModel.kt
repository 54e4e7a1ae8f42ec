/*
 * Fetches the user's task list one page at a time and posts each result to dataList, plus a
 * numeric code on uiState. netLoad always starts a fresh load from page 0.
 */
package com.melsatix.core.ui.find.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.FindTaskListItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class MyPackageTaskViewModel(val findRepository: FindRepository) : BaseLoadingViewModel() {

    var page = 0
    var dataList = MutableLiveData<LoadData<List<FindTaskListItem>>>()

    fun getMyTask(isLoadMore: Boolean = false) {
        if (!isLoadMore) {
            // A refresh restarts at the first page. Load-more keeps page, which already holds the
            // next page to fetch.
            page = 0
        }
        viewModelScope.launch {
            catch({
                findRepository.getMyTaskList(page)
            }).let { it as BaseResponse<List<FindTaskListItem>> }
                .apply {
                    if (getSuccess()) {
                        // Advanced only on success, so a failed load-more retries the same page.
                        // After pages 0 and 1 succeed, page is 2.
                        page++
                        dataList.postValue(LoadData(isLoadMore, data ?: mutableListOf(), 0))
                        uiState.postValue(6)
                    } else {
                        dataList.postValue(LoadData(isLoadMore, null, 1))
                        uiState.postValue(2)
                    }
                }
        }
    }

    override fun netLoad() {
        getMyTask()
    }
}
