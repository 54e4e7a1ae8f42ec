/*
 * Asks seeRepository.getAround for items near the current position, passing CommonInfo.lat and lng
 * as strings.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.CommonInfo

class FetchLocalMarkRequest(
    private val viewModel: GlobalDialogViewModel
) {

    suspend fun run() =
        viewModel.seeRepository.getAround(
            CommonInfo.lat.toString(),
            CommonInfo.lng.toString()
        )

}
