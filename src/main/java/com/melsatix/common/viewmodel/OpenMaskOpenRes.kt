package com.melsatix.common.viewmodel

/**
 * Takes no app key; the target comes from getUid() on this view model.
 */
suspend fun ChattingViewModel.openMaskOpenRes() =  userRepository.openMask(getUid())
