/*
 * Loads the paged blacklist and removes entries, reporting through uiState codes and LiveData.
 * getBlackList tracks page, delBlack uses uiState 8 to block a second concurrent delete, and
 * netLoad reloads from page 1.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.BlackItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class BlackListViewModel constructor(private val userRepository: UserRepository) :
    BaseLoadingViewModel() {
    val data: MutableLiveData<LoadData<List<BlackItem>>> = MutableLiveData()
    var page = 1
    fun getBlackList(loadMore: Boolean = false) {
        // For example, page 3 with loadMore gives 4, and a refresh gives 1; page moves before the
        // request, so a failed load-more still keeps the advanced page.
        page = 1 + (if (loadMore) page else 0)
        viewModelScope.launch {
            val response = catch { userRepository.blackList(page) }
            if (response.getSuccess(true)) {
                // 加载成功
                uiState.value = 6
                data.value = LoadData(loadMore, response.data!!)
            } else {
                // 加载失败
                uiState.value = 3
            }
        }
    }

    val delSuccess: MutableLiveData<Int> = MutableLiveData()

    fun delBlack(id: String, delPosition: Int) {
        // 8：请求进行中，避免重复提交
        if (uiState.value != 8) {
            uiState.value = 8
            viewModelScope.launch {
                val response = catch { userRepository.delBlack(id) }
                if (response.getSuccess()) {
                    delSuccess.value = delPosition
                }
                toast(response.msg)
                // Setting 9 releases the guard whether or not the delete succeeded, so a later
                // delBlack can run.
                uiState.value = 9
            }
        }
    }

    override fun netLoad() {
        getBlackList()
    }
}
