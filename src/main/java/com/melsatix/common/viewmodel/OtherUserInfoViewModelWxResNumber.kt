/*
 * Fetches the other user's WeChat number by profile id, and throws if otherUserInfo has no value
 * yet.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.net.BaseResponse

class OtherUserInfoViewModelWxResNumber (
    private val model: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<String> {
       return model.userRepository.getWxNumber(model.otherUserInfo.value!!.id)
    }
}
