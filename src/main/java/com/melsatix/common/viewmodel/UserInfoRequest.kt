/*
 * Loads the other user's profile from the find repository using the view model's uid and app key
 * together with the shared location held in CommonInfo.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.OtherUserInfo
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.BaseResponse

class UserInfoRequest(private val viewModel: OtherUserInfoViewModel) {
    suspend operator fun invoke(): BaseResponse<OtherUserInfo> {
        return viewModel.findRepository.getUserInfo(
            viewModel.uid,
            viewModel.userAppKey,
            CommonInfo.lat,
            CommonInfo.lng
        )
    }
}
