/*
 * Loads the other user's profile into the view model's LiveData fields, or raises isSameGender and
 * stops early; uiState gets the result's status only when neither early return fires.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.data.CommonInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun OtherUserInfoViewModel.loadBody(scope: CoroutineScope) {
    val res = scope.async { loadOtherUserInfo(this) }.await()
    if (res.getSuccess()) {
        // Equal sex values, including both being null, publish isSameGender and return before the
        // profile or uiState is touched.
        if ((res.data as OtherUserInfo?)?.sex == CommonInfo.userInfo?.sex) {
            isSameGender.postValue(true)
            return
        }
        userAppKey = (res.data!! as OtherUserInfo).appKey
        uid = (res.data!! as OtherUserInfo).id
        (otherUserInfo as MutableLiveData).value = res.data
        isShowWechat.postValue((otherUserInfo.value as OtherUserInfo?)?.isShowWeixin == "1")
        isOpen.value = (otherUserInfo.value!! as OtherUserInfo).openMaskAuto == 1
    } else if (res.msg.contains("\u6682\u4e0d\u652f\u6301\u67e5\u770b\u5bf9\u65b9\u4e3b\u9875")) {
        isSameGender.postValue(true)
        return
    } else {
        toast(res.msg)
    }
    uiState.value = res.uiStatus
}
