/*
 * Fetches the stroll-city list and publishes it through `dataList`, with a synthetic nearby entry
 * placed first. On a non-load-more call that succeeds, the nearby entry is marked as the user's
 * location and takes its address-error flag from `isLocationError`. A load-more call still makes
 * the request but ignores the result and posts an empty list. All results are posted with
 * postValue.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.FindItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class FindViewModel(val commonRepository: CommonRepository, val findRepository: FindRepository) :
    BaseLoadingViewModel() {

    /**
     * Read only when the nearby entry is built, so a change takes effect on the next getList call.
     */
    var isLocationError = MutableLiveData(false) //是否选择了定位失败的选项

    var city: String = ""

    override fun netLoad() {
        getList(false)
    }

    var dataList = MutableLiveData<LoadData<List<FindItem>?>>()

    fun getList(isLoadMore: Boolean = true) {
        viewModelScope.launch {
            catch {
                findRepository.getStrollCity()
            }.let { bean ->
                if (isLoadMore) {
                    // The response is discarded; an empty list marks that there is nothing more to
                    // page.
                    dataList.postValue(LoadData(isLoadMore, ArrayList(), 0))
                    return@launch
                }
                if (bean.getSuccess()) {
                    val list = bean.data ?: listOf()
                    val temp = ArrayList<FindItem>()
                    // A null isLocationError value is treated as false.
                    val find = FindItem(
                        netCityName = "附近",
                        isMyLocation = true,
                        isAddressError = isLocationError.value ?: false
                    )
                    temp.add(find)
                    temp.addAll(list)
                    // For example, if the server returns 5 cities, 6 items are posted with the
                    // nearby entry at index 0.
                    dataList.postValue(LoadData(isLoadMore, temp, 0))
                    uiState.postValue(UiStatus.CONTENT)
                } else {
                    // Any unsuccessful response shows NETWORK_ERROR, whatever the cause.
                    uiState.postValue(UiStatus.NETWORK_ERROR)
                }
            }
        }
    }
}
