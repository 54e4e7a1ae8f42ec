/*
 * Fetches the city list from findRepository and posts it to dataList behind a fixed "nearby"
 * entry. isLocationError sets that entry's isError flag. netLoad runs the refresh path,
 * getList(false). The default getList() still sends the request but posts only an empty list.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.core.bean.FindItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.`catch`

import kotlinx.coroutines.launch

class FindViewModel(val commonRepository: CommonRepository, val findRepository: FindRepository) : BaseLoadingViewModel() {
    /**
     * Read only while the first entry is built, so later changes do not alter a list already
     * posted.
     */
    var isLocationError = MutableLiveData<Boolean>(false)
    var dataList = MutableLiveData<LoadData<MutableList<FindItem>>>()
    var city = ""

    fun getList(isLoadMore: Boolean = true) {
        viewModelScope.launch {
            `catch` {
                findRepository.getStrollCity()
            }.apply {
                // When isLoadMore is true, the fetched result is ignored and an empty list with
                // third argument 0 is posted.
                if (isLoadMore) {
                    dataList.postValue(LoadData(isLoadMore, mutableListOf(), 0))
                } else {
                    if (this.getSuccess()) {
                        // Null data becomes an empty list, so a successful empty response still
                        // yields the single nearby entry.
                        val list = this.data?: mutableListOf()
                        // The "nearby" entry always comes first
                        dataList.postValue( LoadData(isLoadMore, mutableListOf<FindItem>().apply {
                            add(FindItem("", city = "附近", isMy = true, isError = isLocationError.value == true))
                            addAll(list)
                        }, 0))
                        uiState.postValue(6)
                    } else {
                        // On failure dataList keeps its previous value and only state 2 is posted.
                        uiState.postValue(2)
                    }
                }
            }
        }
    }

    override fun netLoad() {
        getList(false)
    }
}
