/*
 * Loads user info for an app key, passing the latitude and longitude stored in CommonInfo.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.CommonInfo

suspend fun ChattingViewModel.openMaskUserInfoRes(appKey: String) =  findRepository.getUserInfo(
    appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng
)
