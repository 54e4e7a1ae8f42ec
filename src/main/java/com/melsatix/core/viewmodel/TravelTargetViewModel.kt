/*
 * Loads the list of travel destinations into travelData and saves the user's chosen trip city.
 * Both operations run their repository call on the IO dispatcher inside viewModelScope, then write
 * results back on the main thread. A successful save posts the city on the event bus, updates the
 * cached user info and the last travel-prompt time, and then sets saveTripCitySuccess.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.bean.TravelItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 出行目的地
 */
class TravelTargetViewModel(private val findRepository: FindRepository, private val userRepository: UserRepository) :
    BaseLoadingViewModel() {

    val travelData = MutableLiveData<List<TravelItem>>()

    val searchKey = MutableLiveData<String>()

    // 保存是否保存成功
    val saveTripCitySuccess = MutableLiveData<Boolean>(false)

    override fun netLoad() {
        // Because the work runs in viewModelScope, it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val travelAddress = withContext(Dispatchers.IO) {
                    findRepository.travelAddress()
                }

                // Setting value directly works here because execution returns to the scope's main
                // dispatcher once withContext finishes.
                travelData.value = travelAddress
                uiState.value = 6


            } catch (e: Exception) {
                // On any exception, travelData keeps its previous contents.
                uiState.value = 3
            }
        }
    }

    fun saveTripCity(city: String) {
        viewModelScope.launch {
            try {
                // Only wantTravelCity is filled in; every other MatchItem field keeps its default.
                val matchItem = MatchItem(wantTravelCity = city)

                val result = withContext(Dispatchers.IO) {
                    userRepository.saveUserData(matchItem)
                }
                if (result.getSuccess()) {
                    EventBus.getInstance().with("event_set_user_want_travel_city")
                        .postValue(city)
                    CommonInfo.updateUserInfo(CommonInfo.userInfo!!.apply { travelCity = city })

                    // 如果保存成功，那么更新上次显示出行提示的时间
                    GlobalDialogViewModel.setLastShowTravelTime(System.currentTimeMillis())


                    saveTripCitySuccess.postValue(true)

                    toast("设置成功")
                } else {
                    toast(result.msg)
                }


            } catch (e: Exception) {
                // A failure here is only printed: there is no toast, and saveTripCitySuccess stays
                // unchanged.
                e.printStackTrace()
            }

        }

    }


}
