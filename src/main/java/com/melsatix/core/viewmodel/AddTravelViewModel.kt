/*
 * Publishes a new trip: addNewTravel works out a departure city, calls userRepository.addRoute
 * inside viewModelScope and reports the result through LiveData. Callers set type and the city
 * field before calling. loading is true only while addRoute runs. On success dispatch becomes true
 * and RouteUtil.setSendSuccess is called; otherwise the response is posted to addRouteResp.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.PublishInv
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.RouteUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

/**
 * 发起行程
 */
class AddTravelViewModel constructor(private val userRepository: UserRepository) :
    BaseAndroidViewModel() {
    var type = 0

    val dispatch: MutableLiveData<Boolean> = MutableLiveData()

    val addRouteResp: MutableLiveData<BaseResponse<PublishInv>> = MutableLiveData()

    var city = ""

    fun addNewTravel(
        time: String,
    ) {
        viewModelScope.launch {
            // 出发城市未知时，取接口返回的IP定位城市
            var city = CommonInfo.city
            if (city.isNullOrEmpty()) {
                city =
                    catch { userRepository.reviewProgress() }.data?.ipLocation
            }
            loading.value = true
            val addTravelRes = catch {
                userRepository.addRoute(
                    city ?: "", this@AddTravelViewModel.city, time, type
                )
            }
            loading.value = false
            if (addTravelRes.getSuccess()) {
                dispatch.value = true
                RouteUtil.setSendSuccess()
            } else {
                addRouteResp.postValue(addTravelRes)
            }
        }
    }

}
