/*
 * Holds four notification toggles as LiveData, fills them from the user repository in netLoad and
 * writes them back in save. Each toggle pairs with one numeric field: newChat with pushMsg,
 * newVisit with pushVisitor, newSameCity with pushInvitation and newNear with pushClock. A
 * successful save also copies the flags into CommonInfo.userInfo and sets saveSuccess.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.UserRepository
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.utilities.`catch`
import kotlinx.coroutines.launch

class NewMessageSetViewModel(val userRepository: UserRepository) : BaseLoadingViewModel() {

    /**
     * All toggles start true, so the screen shows them on until netLoad succeeds.
     */
    val newChat = MutableLiveData<Boolean>(true)
    val newVisit = MutableLiveData<Boolean>(true)
    val newSameCity = MutableLiveData<Boolean>(true)
    val newNear = MutableLiveData<Boolean>(true)

    val saveSuccess = MutableLiveData<Boolean>()


    fun save() {
        viewModelScope.launch {
            uiState.value = 8
            // Only an explicit true sends 1; false or null both send 0.
            val pushMsg = if (newChat.value == true) 1 else 0
            val pushVisitor = if (newVisit.value == true) 1 else 0
            val pushInvitation = if (newSameCity.value == true) 1 else 0
            val pushClock = if (newNear.value == true) 1 else 0
            val br = `catch` { userRepository.saveUserData(MatchItem(pushMsg = pushMsg, pushVisitor = pushVisitor, pushInvitation = pushInvitation, pushClock = pushClock)) }
            // The message is shown whether or not the save succeeded.
            toast(br.msg)
            uiState.value = 9
            if (br.getSuccess()) {
                // The cached user is changed only after a successful save, and nothing is changed
                // if userInfo is null.
                CommonInfo.userInfo?.apply {
                    this.pushClock = pushClock
                    this.pushVisitor = pushVisitor
                    this.pushInvitation = pushInvitation
                    this.pushMsg = pushMsg
                }
                saveSuccess.value = true
            }
        }
    }

    override fun netLoad() {
        viewModelScope.launch {
            val br = `catch` { userRepository.getV1UserData() }
            if(br.getSuccess()){
                // Comparing with 1 gives false for null data or any value other than 1.
                newChat.value = br.data?.pushMsg == 1
                newNear.value = br.data?.pushClock == 1
                newSameCity.value = br.data?.pushInvitation == 1
                newVisit.value = br.data?.pushVisitor == 1
                uiState.value = 6
            }else{
                uiState.value = 3
            }
        }
    }
}
