/*
 * Requests nearby search results from seeRepository, passing the stored latitude and longitude
 * from CommonInfo as strings.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.FindSearch
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.BaseResponse

internal suspend fun GlobalDialogViewModel.fetchLocalMarkRequest(): BaseResponse<List<FindSearch>> {
    val lat = CommonInfo.lat.toString()
    val lng = CommonInfo.lng.toString()
    return seeRepository.getAround(lat, lng)
}
