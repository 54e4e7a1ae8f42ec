/*
 * Loads a paged contact list from the repository and publishes each result to dataList, reporting
 * progress through uiState. netLoad starts again from page 0, while getListData(true) asks for the
 * next page. page moves forward only after a successful response, so a failed load-more asks for
 * the same page again.
 */
package com.melsatix.core.ui.message.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.ContactItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class ContactViewModel(val userRepository: UserRepository) :
    BaseLoadingViewModel() {
    /**
     * Index of the last page that loaded successfully.
     */
    internal var page = 0
    var dataList = MutableLiveData<LoadData<List<ContactItem>?>>()

    override fun netLoad() {
        getListData()
    }

    fun getListData(loadMore: Boolean = false) {
        // With page at 2, a load-more asks for page 3, and a refresh asks for page 0.
        val tempPage = if (loadMore) page + 1 else 0
        viewModelScope.launch {
            val response = catch__2 { userRepository.getContact(tempPage) }
            uiState.postValue(9)
            if (response.getSuccess(true)) {
                page = tempPage
                val data = LoadData(loadMore, response.data)
                if (!isFinish()) {
                    uiState.value = 6
                }
                dataList.value = data
            } else {
                if (!isFinish()) {
                    // When isFinish() is false, the failure is shown through uiState; otherwise it
                    // goes to observers of dataList with null data.
                    uiState.value = response.uiStatus
                } else {
                    dataList.value = LoadData(loadMore, null, 1)
                }
            }
        }
    }


}
