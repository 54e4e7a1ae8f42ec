/*
 * Runs a fresh UserInfoRequest through the scope's catch extension and returns its user info
 * response.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.CoroutineScope

class UserInfoDeferredAction(private val viewModel: OtherUserInfoViewModel) {
    suspend operator fun invoke(scope: CoroutineScope): BaseResponse<OtherUserInfo> {
        // A new request object is built on each call.
        return scope.catch { UserInfoRequest(viewModel)() }
    }
}
