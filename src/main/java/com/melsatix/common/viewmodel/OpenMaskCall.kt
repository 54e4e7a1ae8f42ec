/*
 * Asks the user repository to open the mask for the given user info's id, returning a string
 * response.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.net.BaseResponse

class OpenMaskCall(
    private val viewModel: OtherUserInfoViewModel,
    private val info: OtherUserInfo
) {
    suspend operator fun invoke(): BaseResponse<String> {
        return viewModel.userRepository.openMask(info.id)
    }
}
