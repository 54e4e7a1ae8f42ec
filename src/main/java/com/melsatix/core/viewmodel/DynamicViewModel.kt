/*
 * Loads a paged list of DynamicItem for the user in `id` from UserRepository and deletes single
 * items, publishing results through LiveData. getData requests page 0 on refresh or page + 1 on
 * load more, and stores the page only after a successful reply. delDynamic posts the removed
 * item's position to `del`. netLoad starts a fresh load.
 */
package com.melsatix.core.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melsatix.core.bean.DynamicItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class DynamicViewModel(private val userRepository: UserRepository) : BaseLoadingViewModel() {

    var page = 0

    var id = ""

    val dataList = MutableLiveData<LoadData<List<DynamicItem>>>()

    var imageIcon = ""
    var nick = ""
    var uid = ""
    var chatKey = ""

    val del = MutableLiveData<Int>()

    var areSelf = false

    fun getData(loadMore: Boolean = false) {
        viewModelScope.launch {
            // With page at 2, load more requests page 3, while a refresh requests page 0.
            val tempPage = if (!loadMore) 0 else page + 1
            val result = catch { userRepository.dynamic(id, tempPage) }
            Log.e("他人动态返回值",
                Gson().toJson(result) + "传参数" + id + "  " + tempPage.toString()
            )
            if (!isFinish()) {
                uiState.value = 6
            }

            if (result.getSuccess(true)) {
                // A failed load-more leaves page unchanged, so the next attempt asks for the same
                // page again.
                page = tempPage
                // A missing list becomes an empty one, so observers of a successful load never
                // receive null.
                val list = result.data ?: arrayListOf()
                dataList.value = LoadData(loadMore, list)
            } else {
                if (isFinish()) {
                    // A failure posts a LoadData only when isFinish() is true; otherwise only the
                    // toast below is shown.
                    dataList.value = LoadData(loadMore, null, 1)
                }
                toast(result.msg)
            }
        }
    }

    fun delDynamic(position: Int, id: String) {
        viewModelScope.launch {
            uiState.value = 8
            val result = catch { userRepository.delDynamic(id) }
            if (result.getSuccess()) {
                del.value = position
            } else {
                toast(result.msg)
            }
            // uiState is set to 9 after both success and failure.
            uiState.value = 9
        }
    }

    override fun netLoad() {
        getData()
    }
}
