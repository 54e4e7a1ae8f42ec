/*
 * Asks the repository to open the mask for item and keeps the response message in vipPopMsg.
 * Success, or errCode 3 with canOpenMask and data longer than 8 characters, sets item.image and
 * maskImage; other errCode 3 results show the VIP pop.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.OtherUserInfo
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

internal suspend fun OtherUserInfoViewModel.openMaskBody(
    scope: CoroutineScope,
    item: OtherUserInfo
) {
    val response = scope.catch {
        userRepository.openMask(
            item.id
        )
    }
    vipPopMsg = response.msg
    if (response.getSuccess()) {
        item.image = if (response.data as String? ?: "" == "") "" else response.data as String
        maskImage.value = response.data as String?
        return
    }

    // Any error code other than 3 only toasts and sets uiState 9.
    if (response.errCode != 3) {
        toast(response.msg)
        uiState.value = 9
        return
    }

    if (CommonInfo.canOpenMask() && (response.data as String? ?: "").length > 8) {
        item.image = if (response.data as String? ?: "" == "") "" else response.data as String
        maskImage.value = response.data as String?
        return
    }

    showVipPop.value = true
    uiState.value = 9
}
