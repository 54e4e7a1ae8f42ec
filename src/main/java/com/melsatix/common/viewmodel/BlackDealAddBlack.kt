package com.melsatix.common.viewmodel

import com.melsatix.common.data.CommonInfo

// Removes the blacklist entry when the user is already blacked, otherwise adds one
suspend fun ChattingViewModel.blackDealAddBlack(appKey: String) = if (isBlack) {
    // Both !! assertions throw NullPointerException if no user, or no userId, is loaded in
    // CommonInfo.
    userRepository.delBlackByAppKey(appKey, CommonInfo.userInfo!!.userId!!)
}else{
    findRepository.addBlack(uid)
}
