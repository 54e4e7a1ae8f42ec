/*
 * Sends a mark request for a search result, pairing the current position from CommonInfo with the
 * item's coordinates and place fields, then toasts the reply and flags success through MarkUtil.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.FindSearch
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.MarkUtil
import com.melsatix.core.utilities.catch

import kotlinx.coroutines.CoroutineScope

suspend fun GlobalDialogViewModel.markFindSearch(scope: CoroutineScope, item: FindSearch) {
    // Current position is passed first and the item's position second, in the order mark takes
    // them.
    val currentLatitude = CommonInfo.lat
    val currentLongitude = CommonInfo.lng
    val sorceLatitude = item.lat
    val sorceLongitude = item.lng
    val gdCode = item.gdCode
    val type = item.type
    val name = item.name
    val address = item.address
    val pName = item.pName
    val cityName = item.cityName
    val adName = item.adName

    val response = scope.catch {
        findRepository.mark(
            currentLatitude,
            currentLongitude,
            sorceLatitude,
            sorceLongitude,
            gdCode,
            type,
            name,
            address,
            pName,
            cityName,
            adName
        )
    }
    // The response message is shown whether or not the call succeeded.
    toast(response.msg)
    if (response.getSuccess()) {
        MarkUtil.setMarkSuccess()
    }

}
