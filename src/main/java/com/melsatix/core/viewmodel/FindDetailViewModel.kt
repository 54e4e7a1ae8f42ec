/*
 * Loads the detail of one place and lets the user mark it, going through FindRepository and
 * publishing results via LiveData. Callers set the public place fields (coordinates, type, names,
 * gdCode) before calling getDetail or mark, since both requests send them. getDetail pages through
 * results, and page only moves forward when a response succeeds. mark sends the user's current
 * position from CommonInfo along with the place. On success it reloads the first page and posts an
 * event on EventBus.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.core.bean.FindDetail
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.MarkUtil
import com.melsatix.core.utilities.catch__2

import kotlinx.coroutines.launch

class FindDetailViewModel constructor(
    private val findRepository: FindRepository
) : BaseLoadingViewModel() {
    val data = MutableLiveData<LoadData<FindDetail>>()
    val notInPlace = MutableLiveData<String>()
    /**
     * Last page confirmed by a successful response; starts at 1.
     */
    private var page = 1
    var lat = 0.0
    var lng = 0.0
    var type = 0
    var name = ""
    var address = ""
    var distance = ""
    var bg = ""
    var pName = ""
    var cityName = ""
    var adName = ""
    var gdCode = ""

    fun getDetail(loadMore: Boolean = false) {
        // Example: with page 2, a load-more requests page 3, while a refresh always requests page
        // 1.
        val tempPage = if (loadMore) {
            page + 1
        } else {
            1
        }
        viewModelScope.launch {
            val response = catch__2 {
                findRepository.findDetail(
                    gdCode,
                    lat,
                    lng,
                    type,
                    tempPage,
                    adName,
                    cityName,
                    name,
                    pName,
                    address
                )
            }
            if (response.getSuccess(true)) {
                // Replaces "\/" sequences in the image URL with "/" before the data is published.
                response.data!!.imageUrl = response.data!!.imageUrl.replace("\\/", "/")
                uiState.value = 6
                // Because page changes only here, a failed load-more requests the same page again
                // next time.
                page = tempPage
                // LoadData carries loadMore so observers can tell appending results from replacing
                // them.
                data.value = LoadData(loadMore, response.data!!)
            } else {
                toast(response.msg)
                //不是加载更多 而且data没有值
                if (!loadMore && data.value == null) {
                    uiState.value = 3
                }
            }
        }
    }

    fun mark() {
        viewModelScope.launch {
            val response = catch__2 {
                findRepository.mark(
                    CommonInfo.lat, CommonInfo.lng,
                    lat, lng,
                    gdCode, type,
                    name, address,
                    pName, cityName,
                    adName
                )
            }
            // uiState is set to 9 whatever the outcome, before the result is checked.
            uiState.value = 9
            if (response.getSuccess()) {
                toast(response.msg)
                // Reloads the first page so the shown detail reflects the new mark.
                getDetail()
                MarkUtil.setMarkSuccess()
                EventBus.getInstance().with("event_mark_success_close_activity").postValue(true)
            } else if (response.errCode == 3) {
                // data == 1 means the user is not at the marked place
                if (response.data == 1) {
                    notInPlace.value = response.msg
                } else {
                    toast(response.msg)
                }
            } else {
                toast(response.msg)
            }
        }
    }

    override fun netLoad() {
        // A network reload restarts from page 1.
        getDetail()
    }
}
