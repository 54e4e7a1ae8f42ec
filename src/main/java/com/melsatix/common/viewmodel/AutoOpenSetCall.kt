/*
 * Forwards the stored switch value to the user repository's autoOpenSet as a suspendable call.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class AutoOpenSetCall(
    private val viewModel: OtherUserInfoViewModel,
    private val switch: Int
) {
    suspend operator fun invoke(): BaseResponse<*> {
        return viewModel.userRepository.autoOpenSet(switch)
    }
}
