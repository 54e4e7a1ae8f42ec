/*
 * Passes the id straight to userRepository.getWx and returns its response unchanged.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.net.BaseResponse

suspend fun OtherUserInfoViewModel.getWechatWxRes(id: String): BaseResponse {
    return userRepository.getWx(id)
}
