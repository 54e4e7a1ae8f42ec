/*
 * Submits a new travel route from a coroutine in viewModelScope. The departure city comes from
 * CommonInfo, or from the ipLocation of the review progress call when that is empty. The loading
 * flag wraps only the addRoute call. A successful response sets dispatch to true and notifies
 * RouteUtil, and any other response is posted to addRouteResp for observers.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.PublishInv
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.RouteUtil
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class AddTravelViewModel(private val userRepository: UserRepository) : BaseAndroidViewModel() {
    /**
     * Sent unchanged as the last argument of addRoute.
     */
    var type = 0
    val dispatch = MutableLiveData<Boolean>()
    val addRouteResp = MutableLiveData<BaseResponse<PublishInv>>()
    var city: String = ""
    fun addNewTravel(time: String) {
        viewModelScope.launch {
            var ipCity: String? = CommonInfo.getCity()
            // no known city yet: fall back to the IP location from the review progress
            if (ipCity.isNullOrEmpty()) {
                val waitResp = catch {
                    userRepository.reviewProgress()
                }
                val waitData = waitResp.data
                ipCity = waitData?.ipLocation
            }
            loading.value = true
            val resp = catch {
                // A city still null after both lookups is sent as an empty string; city goes
                // second and time third.
                userRepository.addRoute(ipCity ?: "", city, time, type)
            }
            loading.value = false
            if (resp.getSuccess()) {
                dispatch.value = true
                RouteUtil.setSendSuccess()
            } else {
                addRouteResp.postValue(resp)
            }
        }
    }

}
