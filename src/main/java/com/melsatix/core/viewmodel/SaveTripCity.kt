/*
 * Saves the chosen travel city on the server, then copies it into the cached user info and stamps
 * lastShowTravelTime with the current time.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.bean.MatchItem
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

suspend fun GlobalDialogViewModel.saveTripCity(scope: CoroutineScope, city: String) {

    val response = scope.catch {
        userRepository.saveUserData(MatchItem(travelCity = city))
    }
    if (response.getSuccess()) {
        // This assumes userInfo is already set, and a null here throws.
        val user = CommonInfo.userInfo!!
        user.travelCity = city
        CommonInfo.updateUserInfo(user)
        GlobalDialogViewModel.lastShowTravelTime = System.currentTimeMillis()
        toast("设置成功")
    } else {
        toast(response.msg)
    }
}
