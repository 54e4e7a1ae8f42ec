/*
 * Loads pages of video list items from the repository into dataList. getListData is skipped while
 * isLoading is set, targets page 0 or the next page, and runs the request in viewModelScope
 * through catch. Success commits the page and publishes a de-duplicated list tagged with loadMore;
 * failure reports through the UI state or dataList.
 */
package com.melsatix.core.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.MeetVideoListItem
import com.melsatix.core.data.SeeRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class MeetVideoListViewModel(private val seeRepository: SeeRepository) : BaseLoadingViewModel() {

    val isLoading = MutableLiveData(false)
    var page = 0
    val dataList = MutableLiveData<LoadData<List<MeetVideoListItem>?>>()

    override fun netLoad() {
        Log.e("","调用  MeetVideoListViewModel netLoad")
        getListData(loadMore = false)
    }

    fun getListData(loadMore: Boolean = true) {
        if (isLoading.value == true) return
        // Both a refresh and a load-more raise the flag, and the flag
        // is cleared at the end either way.
        isLoading.postValue(true)
        // With page at 2, a load-more asks for page 3 and a refresh asks for page 0.
        val tempPage = if (loadMore) {
            page + 1
        } else {
            0
        }


        getUiState().postValue(1)
        viewModelScope.launch {
            val homeList =
                catch { seeRepository.getVideoList(tempPage) }

            getUiState().postValue(9)
            if (homeList.getSuccess(true)){
                // Set only on success, so after a failed load-more the next one retries the same
                // page.
                page = tempPage
                // Drop entries repeating an earlier uid, then those repeating an earlier video
                (homeList.getData()
                    ?.distinctBy { it.uid }
                    ?.distinctBy { it.video }
                    ?.toMutableList() ?: mutableListOf())
                    .run {
                        if (!isFinish) {
                            getUiState().setValue(6)
                        }
                        // viewModelScope runs on the main thread, so setValue is allowed here.
                        dataList.setValue(
                            LoadData<List<MeetVideoListItem>?>(
                                loadMore,
                                this
                            )
                        )
                    }
            }else{
                if (!isFinish){

                    getUiState().setValue(homeList.uiStatus)
                }else{
                    dataList.setValue(LoadData<List<MeetVideoListItem>?>(loadMore, null, 1))
                }
            }
            // Cleared on both outcomes so that later calls are no longer dropped.
            isLoading.postValue(false)
        }

    }
}
