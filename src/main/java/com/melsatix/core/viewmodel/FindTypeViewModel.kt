/*
 * Loads a paged, location-filtered list through findRepository and publishes each page to dataList
 * as a LoadData tagged with the load-more flag. getListData is the only entry point, and netLoad
 * reuses it without the loading display. A busy flag stops requests from overlapping. page moves
 * forward only after a successful response, so a failed load-more asks for the same page again.
 * Along the way the method sets numeric uiState codes and refills banner.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.core.bean.BannerItem
import com.melsatix.core.bean.FindFilterItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.`catch`

import kotlinx.coroutines.launch

class FindTypeViewModel(private val findRepository: FindRepository) : BaseLoadingViewModel() {
    /**
     * Set before the coroutine starts and cleared only after the result is applied, so any call in
     * between returns at once.
     */
    private var isNetRequesting = false
    var cityID = ""
    val dataList = MutableLiveData<LoadData<MutableList<FindFilterItem>>>()
    val city: String get() = CommonInfo.getCity()
    var banner = mutableListOf<BannerItem>()
    private var page = 1
    var type = "1,2,3,4"
    var hasMore = MutableLiveData(true)

    fun getListData(loadMore: Boolean = false, showLoading: Boolean = true) {
        if (isNetRequesting) return
        // A coordinate of exactly 0.0 counts as no location: state 7 is posted and no request is
        // sent.
        if (CommonInfo.getLat() == 0.0 || CommonInfo.getLng() == 0.0) {
            uiState.postValue(7)
            return
        }
        if (showLoading) {
            if (!isFinish()) uiState.value = 1 else if (!loadMore) uiState.value =
                8
        }
        isNetRequesting = true
        // Example: with page 3, a load-more asks for page 4, while a refresh always asks for page
        // 1.
        val tempPage = if (loadMore) page + 1 else 1
        viewModelScope.launch {
            `catch` {
                findRepository.findFilter(
                    CommonInfo.getLat().let { if (it == 0.0) null else it },
                    CommonInfo.getLng().let { if (it == 0.0) null else it },
                    type, tempPage, cityID
                )
            }.apply {
                // Error code 3 marks the end of the list
                hasMore.value = errCode != 3
                if (getSuccess(true)) {
                    uiState.value = uiStatus
                    // When uiStatus is 4, the state becomes 6 and a LoadData with a null list is
                    // pushed before the normal list below.
                    if (uiState.value == 4) {
                        uiState.value = 6
                        dataList.value = LoadData(loadMore, null)
                    }
                    page = tempPage
                    // A null data or list becomes an empty list, so observers still get a LoadData
                    // for this page.
                    val list = data?.list ?: mutableListOf()
                    val dataL = LoadData(loadMore, list)
                    // Banner is replaced only when the loading display was requested and
                    // isFinish() is false.
                    if (showLoading) {
                        if (!isFinish()) {
                            banner.clear()
                            banner.addAll(data?.banner ?: mutableListOf())
                            uiState.value = 6
                        } else uiState.value = 9
                    }
                    dataList.value = dataL
                } else {
                    toast(msg)
                    if (!isFinish()) uiState.value = uiStatus
                    else {
                        // After a failure with isFinish() true, observers get a null list with
                        // third argument 1 instead of being left waiting.
                        dataList.value = LoadData(loadMore, null, 1)
                        if (!loadMore && showLoading) uiState.value = 9
                    }
                }
            }
            // Cleared inside the coroutine, so the guard spans the whole request and result
            // handling.
            isNetRequesting = false
        }
    }

    override fun netLoad() {
        getListData(false, false)
    }
}
