/*
 * Toggles blacklist state: removes by app key when isBlack is true, otherwise adds by uID.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.launch

fun OtherUserInfoViewModel.blackDeal(uAppKey: String,uID:String)= viewModelScope.launch {
    uiState.value = 8
    val addBlack = catch {
        if (isBlack) {
            userRepository.delBlackByAppKey(uAppKey, CommonInfo.getUserInfo()!!.userId!!)
        } else {
            findRepository.addBlack(uID)
        }
    }
    // isBlack flips and blackDeal is updated only on success, but the message is toasted either
    // way.
    if (addBlack.getSuccess()) {
        isBlack = !isBlack
        blackDeal.value=isBlack
    }
    toast(addBlack.msg)
    uiState.value = 9
}
