/*
 * Toggles whether the other user is blocked, choosing the call from model.isBlack and returning
 * the server response unread.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.BaseResponse

class OtherUserInfoViewModelAddBlack (
    private val model: OtherUserInfoViewModel,
    val uAppKey: String,
    val uID: String
    ) {
    suspend operator fun invoke(): BaseResponse<*> {
        return if (model.isBlack) {
            // Unblocking is keyed by uAppKey plus the signed-in user's id, while blocking needs
            // only uID.
            model.userRepository.delBlackByAppKey(uAppKey, CommonInfo.getUserInfo()!!.userId!!)
        } else {
            model.findRepository.addBlack(uID)
        }
    }
}
