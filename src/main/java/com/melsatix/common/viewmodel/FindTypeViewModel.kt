/*
 * Loads a paged list of find items filtered by the current coordinates, `type` and `cityID`, and
 * publishes each page through `dataList` while driving `uiState`. `netLoad` fetches page 1 without
 * showing a loading state. `getListData` lets only one request run at a time through
 * `isNetRequesting`, which is cleared only after the response has been handled. `page` moves
 * forward only on success. The banner list is refreshed only on a loading-shown success while
 * `isFinish()` is false.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.BannerItem
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class FindTypeViewModel(private val findRepository: FindRepository) : BaseLoadingViewModel() {
    /**
     * Set before the coroutine starts and cleared after the result is handled; while it is true,
     * any other call to getListData returns without doing anything.
     */
    private var isNetRequesting = false
    var cityID = ""
    val dataList: MutableLiveData<LoadData<List<FindFilterItem>?>> = MutableLiveData()
    var banner = mutableListOf<BannerItem>()
    private var page = 1
    var type = "1,2,3,4"
    /**
     * Becomes false only when a response carries errCode 3; any other errCode sets it back to
     * true.
     */
    var hasMore = MutableLiveData(true)
    val city: String
        get() = CommonInfo.city

    override fun netLoad() {
        getListData(false, false)
    }

    fun getListData(loadMore: Boolean = false, showLoading: Boolean = true) {
        if (isNetRequesting) {
            return
        }
        // no usable location yet
        if (CommonInfo.lat == 0.0 ||
            CommonInfo.lng == 0.0
        ) {
            // Returns before the in-flight flag is set, so a later call can still try again once
            // coordinates are available.
            uiState.postValue(UiStatus.LOCATION_ERROR)
            return
        }
        // With showLoading, a full LOADING state is shown while isFinish() is false; otherwise
        // only a refresh gets LOADING_WITH_OTHER.
        if (showLoading) {
            if (!isFinish()) {
                uiState.value = UiStatus.LOADING
            } else {
                if (!loadMore) {
                    uiState.value = UiStatus.LOADING_WITH_OTHER
                }
            }
        }
        isNetRequesting = true
        // For example, with page 2 a load-more asks for page 3, while a refresh always asks for
        // page 1.
        val tempPage = if (loadMore) {
            page + 1
        } else {
            1
        }
        viewModelScope.launch {
            catch {
                // A zero latitude or longitude is sent as null rather than as 0.0.
                findRepository.findFilter(
                    if (CommonInfo.lat == 0.0) null else CommonInfo.lat,
                    if (CommonInfo.lng == 0.0) null else CommonInfo.lng,
                    type,
                    tempPage,
                    cityID
                )
            }.let { bean ->
                hasMore.value = bean.errCode != 3
                if (bean.getSuccess(true)) {
                    uiState.value = bean.uiStatus
                    // When the response status is EMPTY, the content state is shown and an empty
                    // result is emitted before the real data.
                    if (uiState.value == UiStatus.EMPTY) {
                        uiState.value = UiStatus.CONTENT
                        dataList.value = LoadData(loadMore, null)
                    }
                    // The page number is stored only here, so a failed load-more leaves page
                    // unchanged and the next attempt asks for the same page.
                    page = tempPage
                    val data: LoadData<List<FindFilterItem>?> = LoadData(
                        loadMore, bean.data?.list ?: kotlin.collections.ArrayList()
                    )
                    if (showLoading) {
                        if (!isFinish()) {
                            // The banner is replaced rather than appended, so it always holds the
                            // latest first-screen response.
                            banner.clear()
                            banner.addAll(bean.data?.banner ?: kotlin.collections.ArrayList())
                            uiState.value = UiStatus.CONTENT
                        } else {
                            uiState.value = UiStatus.HIDE_LOADING
                        }
                    }
                    // Emitted after uiState has been updated, so observers see the content state
                    // before the new items.
                    dataList.value = data
                } else {
                    toast(bean.msg)
                    if (!isFinish()) {
                        uiState.value = bean.uiStatus
                    } else {
                        // A failure after isFinish() emits a null list with 1 as the third value
                        // instead of changing to an error state.
                        dataList.value = LoadData(loadMore, null, 1)
                        if (!loadMore && showLoading) {
                            uiState.value = UiStatus.HIDE_LOADING
                        }
                    }
                }
                isNetRequesting = false
            }
        }
    }
}
