/*
 * Loads the travel list on the IO dispatcher and publishes it through LiveData, setting the
 * inherited uiState to content or load error. Saving a travel city sends it to the user
 * repository; on success it broadcasts the city, updates the cached user info and sets
 * saveTripCitySuccess.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.bean.TravelItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TravelTargetViewModel(private val findRepository: FindRepository, private val userRepository: UserRepository) : BaseLoadingViewModel() {

    val travelData = MutableLiveData<List<TravelItem>>()
    val searchKey = MutableLiveData<String>()

    /**
     * Starts false and is only ever set to true here, after a successful save.
     */
    val saveTripCitySuccess = MutableLiveData(false)

    override fun netLoad() {
        viewModelScope.launch {
            try {
                val list = withContext(Dispatchers.IO) {
                    findRepository.travelAddress()
                }
                travelData.value = list
                uiState.value = UiStatus.CONTENT
            } catch (e: java.lang.Exception) {
                uiState.value = UiStatus.LOAD_ERROR
            }
        }
    }

    fun saveTripCity(city: String) {
        viewModelScope.launch {
            try {
                val dataResponse = withContext(Dispatchers.IO) {
                    userRepository.saveUserData(MatchItem(travelCity = city))
                }
                if (dataResponse.getSuccess()) {
                    EventBus.getInstance().with<String>("event_set_user_want_travel_city").postValue(city)
                    // Throws if no user info is cached; the catch below then swallows it, after
                    // the event has already been posted.
                    CommonInfo.userInfo!!.apply {
                        travelCity = city
                    }.let {
                        CommonInfo.updateUserInfo(it)
                    }
                    GlobalDialogViewModel.setLastShowTravelTime(System.currentTimeMillis())
                    saveTripCitySuccess.postValue(true)
                    toast("设置成功")
                } else toast(dataResponse.msg)
            } catch (e: Exception) {
                // Failures are only printed, with no toast or flag change.
                e.printStackTrace()
            }
        }
    }
}
