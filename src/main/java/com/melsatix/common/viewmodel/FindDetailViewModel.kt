/*
 * Loads paged detail for a place from FindRepository into LiveData, and sends a mark request for
 * the same place. Callers must set the public fields before calling getDetail or mark, since both
 * pass them to the repository. getDetail publishes LoadData, which records whether the result came
 * from a load-more. A successful mark reloads page one and posts an event on the EventBus.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.FindDetail
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.MarkUtil
import kotlinx.coroutines.launch

class FindDetailViewModel(private val findRepository: FindRepository) : BaseLoadingViewModel() {

    val data = MutableLiveData<LoadData<FindDetail>>()
    /**
     * Holds the last page loaded successfully. It changes only after a success, so a failed
     * load-more asks for the same next page again.
     */
    private var page = 1
    val notInPlace = MutableLiveData<String>()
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
        // For example, with page at 3, a load-more requests page 4, while a plain load requests
        // page 1 and resets page to 1 on success.
        val tempPage = if (loadMore) page + 1 else 1
        viewModelScope.launch {
            val response =
                catch {
                    findRepository.findDetail(
                        gdCode,
                        lat, lng, type,
                        tempPage, adName, cityName, name, pName, address
                    )
                }
            if (response.getSuccess(true)) {
                // The server escapes slashes in the image URL
                response.data!!.imageUrl = response.data!!.imageUrl.replace("\\/","/")
                uiState.value = UiStatus.CONTENT
                page = tempPage

                data.value = LoadData(loadMore, response.data!!)
            } else {
                toast(response.msg)
                if (!loadMore) {
                    // A failed first-page load shows the error state only when nothing was loaded
                    // before, so content already on screen stays visible.
                    if (data.value == null)
                        uiState.value = UiStatus.LOAD_ERROR
                }
            }
        }
    }

    override fun netLoad() {
        getDetail()
    }

    fun mark() {
        viewModelScope.launch {
            val response =
                catch {
                    findRepository.mark(
                        CommonInfo.lat,
                        CommonInfo.lng,
                        lat, lng, gdCode,
                        type, name,
                        address,
                        pName,
                        cityName,
                        adName
                    )
                }

            // The loading indicator is hidden before the response is checked, so it clears on both
            // success and failure.
            uiState.value = UiStatus.HIDE_LOADING

            if (response.getSuccess()) {
                toast(response.msg)
                // After a successful mark, the detail is fetched again from page one.
                getDetail()
                MarkUtil.setMarkSuccess()
                EventBus.instance.with<Boolean>("event_mark_success_close_activity")
                    .postValue(true)
            } else {
                // Error code 3 with data 1 means the user is not at the place
                if (response.errCode == 3 && response.data == 1) {
                    // This message goes to notInPlace instead of a toast, so its observer can
                    // handle it on its own.
                    notInPlace.value = response.msg
                } else {
                    toast(response.msg)
                }
            }
        }
    }

}
