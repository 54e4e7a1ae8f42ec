/*
 * Loads paged default task lists by type and publishes each page, or a failure marker, through
 * dataList, together with whether it was a load-more.
 */
package com.melsatix.core.ui.find.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.`catch`

import kotlinx.coroutines.launch

class SendFindTaskTypeViewModel(val findRepository: FindRepository): BaseAndroidViewModel() {

    /**
     * Holds the last successfully loaded page; one counter is shared across all types.
     */
    private var page = 0
    val checkedIndex = MutableLiveData(0)

    var dataList: MutableLiveData<com.melsatix.core.bean.LoadData<List<SendFindTaskDefItem>>> = MutableLiveData()

    fun changeChecked(index: Int) {
        // Switching type reloads from page 0.
        getList(index, false)
        checkedIndex.postValue(index)
    }

    fun getList(type: Int, loadMore: Boolean) {
        viewModelScope.launch {
            // page only advances on success, so if page 2 was the last loaded and a load-more
            // fails, page stays at 2 and the next load-more asks for page 3 again.
            var p = if (loadMore) page + 1 else 0
            val result = `catch` {
                findRepository.getDefaultTaskList(type, p)
            }
            if (result.getSuccess()) {
                page = p
                dataList.postValue(
                    com.melsatix.core.bean.LoadData(loadMore, result.data)
                )
            } else {
                dataList.postValue(
                    com.melsatix.core.bean.LoadData(loadMore, null, 1)
                )
            }
        }
    }
}
