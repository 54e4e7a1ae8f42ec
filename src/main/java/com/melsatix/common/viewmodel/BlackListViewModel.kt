/*
 * Loads a paged blacklist and deletes entries from it. getBlackList wraps each page in LoadData
 * with its loadMore flag, so the observer can tell a first page from an appended one, and sets
 * uiState to CONTENT or LOAD_ERROR. delBlack reports the removed row's position through
 * delSuccess, and netLoad reloads page one.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.BlackItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class BlackListViewModel(private val userRepository: UserRepository) : BaseLoadingViewModel() {
    var page = 1
    val data = MutableLiveData<LoadData<List<BlackItem>>>()
    val delSuccess = MutableLiveData<Int>()

    fun getBlackList(loadMore: Boolean = false) {
        // For example, page 3 becomes 4 on a load-more call, while any other call resets it to 1.
        page = if (loadMore) page + 1 else 1
        viewModelScope.launch {
            val resp = catch {
                userRepository.blackList(page)
            }
            if (resp.getSuccess(true)) {
                uiState.value = UiStatus.CONTENT
                // data!! throws if a successful response carries no data.
                data.value = LoadData(loadMore, resp.data!!)
            } else uiState.value = UiStatus.LOAD_ERROR
        }
    }

    /**
     * uiState LOADING_WITH_OTHER marks a delete in flight and HIDE_LOADING marks it finished, so a second tap is ignored until
     * the first returns.
     */
    fun delBlack(id: String, delPosition: Int) {
        // a delete is already in progress
        if (uiState.value == UiStatus.LOADING_WITH_OTHER) return
        uiState.value = UiStatus.LOADING_WITH_OTHER
        viewModelScope.launch {
            val resp = catch {
                userRepository.delBlack(id)
            }
            if (resp.getSuccess()) delSuccess.value = delPosition
            // The message is shown whether the delete succeeded or not.
            toast(resp.msg)
            uiState.value = UiStatus.HIDE_LOADING
        }
    }


    override fun netLoad() {
        getBlackList()
    }
}
