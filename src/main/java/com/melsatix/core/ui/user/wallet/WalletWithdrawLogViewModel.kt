/*
 * Loads the withdrawal history page by page through the repository and publishes each result to
 * dataList, flagged as a first-page load or a load-more. A failed response publishes a null
 * payload with 1 as the third argument.
 */
package com.melsatix.core.ui.user.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch__2
import kotlinx.coroutines.launch

class WalletWithdrawLogViewModel(
    val userRepository: UserRepository,
) : BaseLoadingViewModel() {
    /**
     * The next page index to request. It resets to 0 on a fresh load and advances only after a
     * successful response.
     */
    private var page = 0

    val dataList = MutableLiveData<LoadData<List<WithdrawLogItem>>>()
    fun getWithdrawLog(isLoadMore: Boolean = false) {
        viewModelScope.launch {
            if (!isLoadMore) {
                page = 0
            }

            val response = catch__2 {
                userRepository.withdrawalList(page)
            }

            if (response.getSuccess(true)) {
                page++
                dataList.value = LoadData(isLoadMore, response.data)
            } else {
                dataList.value = LoadData(isLoadMore, null, 1)
            }

            uiState.postValue(response.uiStatus)
        }
    }

    /**
     * The base-class reload hook always restarts from the first page.
     */
    override fun netLoad() {
        getWithdrawLog()
    }
}
