package com.melsatix.core.viewmodel

/**
 * 请求发送验证码
 */
internal suspend fun RegisterViewModel.sendCodeRequest() =
    registerRepository.sendCode(userPhone.value!!)
