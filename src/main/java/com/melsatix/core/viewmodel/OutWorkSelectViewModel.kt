/*
 * Holds the state for a city selection screen with tabs and search, and loads the city list from
 * CommonRepository into netCityInfo while isLoading tracks the request.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catchRequest

import kotlinx.coroutines.launch

class OutWorkSelectViewModel(val commonRepository: CommonRepository) :
    BaseAndroidViewModel() {
    val tabIndex = MutableLiveData(0)               //tab切换
    val searchKey = MutableLiveData<String>()       //搜索的内容
    val startSearch = MutableLiveData<Boolean>()    //开始搜索
    val citySelect = MutableLiveData<String>()      //选择的城市
    val isLoading = MutableLiveData(true)           //加载中
    val netCityInfo =
        MutableLiveData<JsonObject>()  //网络请求到的内容

    /**
     * Skips writing an unchanged index, so tabIndex observers are not notified again for the same
     * tab.
     */
    fun setTab(index: Int) {
        if (tabIndex.value != index) {
            tabIndex.value = index
        }
    }

    /**
     * 获取到城市list
     */
    fun getCityList() {
        // Loading is set before each request starts, so a repeated call shows loading again until
        // it finishes.
        isLoading.postValue(true)
        viewModelScope.launch {
            val res = catchRequest { commonRepository.getCityListForRoute() }
            // On failure netCityInfo is not updated; isLoading is cleared either way.
            if (res.getSuccess()) {
                netCityInfo.postValue(res.data)
            }
            isLoading.postValue(false)
        }
    }
}
