/*
 * Loads paged See items from the repository, tracking the current page and a set of nicks already
 * shown. A refresh restarts at page one, and load-more appends only new entries. Results reach
 * observers through dataList as LoadData carrying the loadMore flag.
 */
package com.melsatix.core.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.See
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.SeeRepository
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

class MeetListViewModel(private val seeRepository: SeeRepository) : BaseAndroidViewModel() {

    private var page = 1
    var currentSort = 2
    private val idsSet = mutableSetOf<String>()
    var dataList = MutableLiveData<LoadData<List<See>>>()

    fun doRefresh() {
        getListData(false)
    }

    fun getListData(loadMore: Boolean = true) {
        if (!loadMore) idsSet.clear()
        // Load-more requests page + 1, but the stored page advances only after success, so a
        // failed load retries the same page.
        val page = if (loadMore) {
            this.page.inc()
        } else {
            1
        }


        viewModelScope.launch {
            val list: MutableList<See>
            val response = catch {
                seeRepository.seeV2(
                    currentSort,
                    page,
                    if (CommonInfo.lat == 0.0) null else CommonInfo.lat,
                    if (CommonInfo.lng == 0.0) null else CommonInfo.lng
                )
            }

            if (response.getSuccess(true)) {
                this@MeetListViewModel.page = page

                // skip duplicate nicks and ones already shown on earlier pages
                list = response.data?.distinctBy { it.nick }
                    ?.filter { !idsSet.contains(it.nick) }
                    ?.toMutableList()
                    ?: mutableListOf()

                idsSet.addAll(list.map { it.nick })
                dataList.value = LoadData(loadMore, list)
            } else dataList.value = LoadData(loadMore, null, 1)
            Log.e("meetList",currentSort.toString())
        }
    }
}
