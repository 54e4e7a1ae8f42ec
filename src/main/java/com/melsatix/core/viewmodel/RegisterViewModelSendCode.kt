/*
 * Requests a verification code for lastMobile using the view model's captcha fields. It clears the
 * entered code when errCode is 0 and toasts the response message.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.CoroutineScope

private suspend fun RegisterViewModel.sendCodeRequest(
    again: Boolean
): BaseResponse {
    // lastMobile and firstLogin must already be set, since both are asserted non-null; a resend
    // passes type 0 instead of lastCodeType.
    return userRepository.sendCode(
        mobile = lastMobile!!,
        type = if (again) 0 else lastCodeType,
        captcha = as_captcha.value,
        challenge = as_challenge.value,
        validate = as_validate.value,
        seccode = as_seccode.value,
        firstLogin = firstLogin.value!!,
        logType = 1
    )
}

private suspend fun RegisterViewModel.sendCodeAndRespond(
    scope: CoroutineScope,
    again: Boolean
) {
    loading.value = true
    val result: BaseResponse = scope.catch { sendCodeRequest(again) }
    when {
        result.errCode == 0 -> {
            code.value = ""
        }
    }
    loading.value = false
    toast(result.msg)
    // A first send publishes the response to codeResult, while a resend only starts the timer, and
    // only on success.
    when {
        !again -> {
            codeResult.value = result
        }
        result.getSuccess() -> {
            startTimer()
        }
    }
}
