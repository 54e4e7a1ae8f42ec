/*
 * Holds screen state as LiveData (tab index, search key, search trigger and selected city) and
 * loads a city list from commonRepository inside viewModelScope, with a loading flag set around
 * the request.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.`catch`

import kotlinx.coroutines.launch

class OutWorkSelectViewModel(val commonRepository: CommonRepository) : BaseAndroidViewModel() {
    val tabIndex = MutableLiveData(0)
    val searchKey = MutableLiveData<String>()
    val startSearch = MutableLiveData<Boolean>()



    val citySelect = MutableLiveData<String>()

    /**
     * Setting the value it already holds would still notify observers, so only a different
     * tab is assigned.
     */
    fun setTab(index:Int){
        if(tabIndex.value!=index){
            tabIndex.value = index
        }
    }

    /**
     * Starts true, so observers see a loading state before getCityList has run.
     */
    private val isLoading = MutableLiveData<Boolean>(true)

    val netCityInfo = MutableLiveData<JsonObject>()
    fun isLoading() = isLoading

    fun getCityList() {
        isLoading.postValue(true)
        viewModelScope.launch {
            val catchRst = `catch` { commonRepository.getCityListForRoute() }
            // On an unsuccessful result netCityInfo is not posted, so observers keep its previous
            // value.
            if (catchRst.getSuccess()) {
                netCityInfo.postValue(catchRst.data)
            }
            // Reached on both outcomes, so loading ends even when the request fails.
            isLoading().postValue(false)
        }
    }
}
