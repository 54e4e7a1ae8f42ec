/*
 * Fetches a user's info by app key, sending the stored latitude and longitude from CommonInfo.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.CommonInfo

suspend fun ChattingViewModel.blackDealUserInfoRes(appKey: String) = findRepository.getUserInfo(
    appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng
)
