/*
 * Loads contacts page by page from UserRepository, publishes each result as LoadData through
 * dataList, and updates the shared uiState.
 */
package com.melsatix.common.ui.message.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.ContactItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.`catch`
import kotlinx.coroutines.launch

class ContactViewModel(val userRepository: UserRepository) : BaseLoadingViewModel() {
    /**
     * Index of the last page that loaded successfully, reset to 0 by a refresh.
     */
    private var page: Int = 0
    var dataList = MutableLiveData<LoadData<MutableList<ContactItem>>>()

    override fun netLoad() {
        getListData()
    }

    fun getListData(loadMore: Boolean = false) {
        // Only a success stores tempPage into page, so a failed load-more retries the same page.
        // For example, with page 2 a load-more asks for page 3, and if that fails the next try
        // asks for 3 again.
        val tempPage = if (loadMore) page + 1 else 0
        viewModelScope.launch {
            val success = `catch` {
                userRepository.getContact(tempPage)
            }
            // This posts HIDE_LOADING on every result; the direct sets below may run first and then be
            // overwritten when the posted value lands.
            uiState.postValue(UiStatus.HIDE_LOADING)
            if (success.getSuccess(true)) {
                page = tempPage
                val loadData = LoadData(loadMore, success.data?.toMutableList())
                if (!isFinish()) {
                    uiState.value = UiStatus.CONTENT
                }
                dataList.value = loadData
            } else if (!isFinish()) {
                uiState.value = success.uiStatus
            } else {
                // When isFinish() is true, a failure is sent as loadState 1 with null data, which
                // ContactAdapter.setLoadData shows as a failed load-more.
                dataList.value = LoadData<MutableList<ContactItem>>(loadMore, null, 1)
            }
        }
    }
}
