/*
 * Requests the WeChat string for the given id from the user repository as a suspend call.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class WxResponseCall(private val viewModel: OtherUserInfoViewModel, private val id: String) {
    suspend operator fun invoke(
    ): BaseResponse<String> {
        return viewModel.userRepository.getWx(id)
    }
}
