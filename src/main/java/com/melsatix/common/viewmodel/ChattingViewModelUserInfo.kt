package com.melsatix.common.viewmodel

import com.melsatix.common.data.CommonInfo

// the first parameter of getUserInfo keeps its default value
suspend fun ChattingViewModel.fetchOtherUserInfo(appKey: String) =
    findRepository.getUserInfo(appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng)
