/*
 * Loads a paged list of See items from SeeRepository and publishes each page through dataList as
 * LoadData, tagged with whether it was a load-more. A refresh restarts at page 1 and clears the
 * seen nicks, so later pages never repeat a nick already delivered.
 */
package com.melsatix.common.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.See
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.SeeRepository
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class MeetListViewModel(private val seeRepository: SeeRepository) : BaseAndroidViewModel() {
    var currentSort = 2
    private var page = 1

    // nicks already delivered since the last refresh
    private val idsSet: MutableSet<String> = mutableSetOf()

    var dataList: MutableLiveData<LoadData<List<See>>> = MutableLiveData()

    fun doRefresh() {
        getListData(false)
    }

    fun getListData(loadMore: Boolean = true) {
        if (!loadMore)
            idsSet.clear()

        // page advances only after a successful response, so a failed load-more retries the same
        // page number.
        val tempPage = if (loadMore) page + 1 else 1

        viewModelScope.launch {
            val result = catch {
                // A latitude or longitude of exactly 0.0 is sent as null.
                seeRepository.seeV2(
                    currentSort,
                    tempPage,
                    if (CommonInfo.lat == 0.0) null else CommonInfo.lat,
                    if (CommonInfo.lng == 0.0) null else CommonInfo.lng
                )
            }

            if (result.getSuccess(true)) {
                page = tempPage

                // Example: with idsSet {a}, the response [a, b, b] gives [b] and idsSet becomes
                // {a, b}.
                val freshList = result.data?.distinctBy { see -> see.nick }
                    ?.filter { see -> !idsSet.contains(see.nick) }?.toMutableList() ?: mutableListOf()

                idsSet.addAll(freshList.map { see -> see.nick })

                dataList.value = LoadData(loadMore, data = freshList)

            } else {
                dataList.value = LoadData(loadMore, null, 1)
            }

            Log.e("meetList", currentSort.toString())
        }
    }
}
