package com.melsatix.common.viewmodel

/**
 * Throws if otherUserInfo has not been loaded yet, since its value is forced non-null.
 */
private suspend fun OtherUserInfoViewModel.toUpAlbumSeeRes() = findRepository.sendNoticeInvit(false, otherUserInfo.value!!.id)
