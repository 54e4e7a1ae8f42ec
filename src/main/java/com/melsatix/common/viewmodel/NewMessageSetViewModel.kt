/*
 * Keeps four push-notification switches as boolean LiveData, loads them from the server in
 * netLoad, and writes them back in save. netLoad maps each server integer to true only when it
 * equals 1, then sets uiState to CONTENT or LOAD_ERROR. save turns each switch into 1 or 0, sends
 * all four in one MatchItem, and toasts the reply message. When the save succeeds, it copies the
 * values into CommonInfo.userInfo and sets saveSuccess. newSameCity pairs with pushInvitation and
 * newNear with pushClock in both directions.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.annotation.UiStatus
import com.melsatix.common.bean.MatchItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.UserRepository
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.launch

class NewMessageSetViewModel(val userRepository: UserRepository) : BaseLoadingViewModel() {

    /**
     * Every switch starts as true and keeps that value until a successful netLoad replaces it.
     */
    val newChat = MutableLiveData(true)
    val newVisit = MutableLiveData(true)
    val newSameCity = MutableLiveData(true)
    val newNear = MutableLiveData(true)

    val saveSuccess = MutableLiveData<Boolean>()

    fun save() {
        viewModelScope.launch {
            uiState.value = UiStatus.LOADING_WITH_OTHER

            // These locals shadow the LiveData fields, and a null value is sent as 0.
            val newChat = if (newChat.value == true) 1 else 0
            val newVisit = if (newVisit.value == true) 1 else 0
            val newSameCity = if (newSameCity.value == true) 1 else 0
            val newNear = if (newNear.value == true) 1 else 0

            val apiRes = catch {
                userRepository.saveUserData(
                    MatchItem(
                        pushMsg = newChat,
                        pushVisitor = newVisit,
                        pushInvitation = newSameCity,
                        pushClock = newNear
                    )
                )
            }
            // The toast appears whether the request succeeded or failed.
            toast(apiRes.msg)
            uiState.value = UiStatus.HIDE_LOADING
            if (apiRes.getSuccess()) {
                // If userInfo is null, the cache update is skipped, but saveSuccess is still set.
                CommonInfo.userInfo?.pushClock = newNear
                CommonInfo.userInfo?.pushVisitor = newVisit
                CommonInfo.userInfo?.pushInvitation = newSameCity
                CommonInfo.userInfo?.pushMsg = newChat
                saveSuccess.value = true
            }
        }
    }

    override fun netLoad() {
        viewModelScope.launch {
            val apiRes = catch {
                userRepository.getV1UserData()
            }
            if (apiRes.getSuccess()) {
                // A missing data object, or any value other than 1, turns the switch off.
                newChat.value = (apiRes.data?.pushMsg == 1)
                newNear.value = (apiRes.data?.pushClock == 1)
                newSameCity.value = (apiRes.data?.pushInvitation == 1)
                newVisit.value = (apiRes.data?.pushVisitor == 1)

                uiState.value = UiStatus.CONTENT
            } else {
                uiState.value = UiStatus.LOAD_ERROR
            }
        }
    }
}
