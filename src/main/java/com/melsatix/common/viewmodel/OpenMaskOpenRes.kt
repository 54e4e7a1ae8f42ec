package com.melsatix.common.viewmodel

/**
 * Takes no app key; the target comes from uid on this view model.
 */
suspend fun ChattingViewModel.openMaskOpenRes() =  userRepository.openMask(uid)
