/*
 * Loads pages of MeetVideoListItem from SeeRepository, moves the inherited UI state through
 * LOADING, HIDE_LOADING and CONTENT, and publishes each page through dataList. netLoad triggers a
 * refresh from page 0. Only a refresh raises isLoading, and any call is dropped while it is true.
 */
package com.melsatix.common.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.data.SeeRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class MeetVideoListViewModel(private val seeRepository: SeeRepository) : BaseLoadingViewModel() {

    val dataList = MutableLiveData<LoadData<List<MeetVideoListItem>>>()

    var page = 0

    private val isLoading = MutableLiveData(false)

    override fun netLoad() {
        Log.e("", "调用  MeetVideoListViewModel netLoad")
        getListData(false)
    }

    fun isLoading() = isLoading

    fun getListData(loadMore: Boolean = true) {
        if (isLoading.value == true) return
        if (!loadMore)
            isLoading.postValue(true)
        // A refresh requests page 0 and a load-more requests page + 1; page is stored only on
        // success.
        val tempPage = if (loadMore) page + 1 else 0
        getUiState().postValue(UiStatus.LOADING)

        viewModelScope.launch {

            val result = catch {
                seeRepository.getVideoList(tempPage)
            }
            getUiState().postValue(UiStatus.HIDE_LOADING)
            if (result.getSuccess(true)) {
                page = tempPage

                // Duplicates within this response are removed by uid, then by video, keeping the
                // first of each; earlier pages are not checked.
                val data = result.data?.distinctBy { item -> item.uid }?.
                    distinctBy { item -> item.video }?.toMutableList() ?: mutableListOf()

                val loadData = LoadData<List<MeetVideoListItem>>(loadMore, data = data)
                if (!isFinish()) {
                    getUiState().value = UiStatus.CONTENT
                }
                dataList.value = loadData

            } else if (!isFinish()) {
                // While isFinish() is false, a failure shows the result's own status instead of
                // emitting to dataList.
                getUiState().value = result.uiStatus
            } else {
                dataList.value = LoadData(loadMore, null, 1)
            }
            isLoading().postValue(false)

        }
    }
}
