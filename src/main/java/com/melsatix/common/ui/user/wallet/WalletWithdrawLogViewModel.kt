/*
 * Loads the withdrawal history page by page from UserRepository in a coroutine. It posts each
 * result to dataList together with its load-more flag, and posts the response's UI status to
 * uiState.
 */
package com.melsatix.common.ui.user.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class WalletWithdrawLogViewModel(val userRepository: UserRepository) : BaseLoadingViewModel() {
    private var page = 0
    val dataList = MutableLiveData<LoadData<List<WithdrawLogItem>>>()
    fun getWithdrawLog(isLoadMore: Boolean = false) {
        viewModelScope.launch {
            // A refresh restarts at page 0, while a load-more keeps the counter left by the last
            // successful call.
            if (!isLoadMore)
                page = 0
            val response = catch {
                userRepository.withdrawalList(page)
            }
            if (response.getSuccess(true)) {
                // The page advances only on success, so a failed load-more asks for the same page
                // again.
                page++
                dataList.value = LoadData(isLoadMore, response.data)
            } else {
                dataList.value = LoadData(isLoadMore, null, 1)
            }
            uiState.postValue(response.uiStatus)
        }
    }

    override fun netLoad() {
        getWithdrawLog()
    }
}
