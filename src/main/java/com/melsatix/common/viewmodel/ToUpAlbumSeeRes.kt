/*
 * Calls findRepository.sendNoticeInvit with false and the shown user's id, which must already be
 * loaded.
 */
package com.melsatix.common.viewmodel

internal suspend fun OtherUserInfoViewModel.toUpAlbumSeeRes() = findRepository.sendNoticeInvit(false, otherUserInfo.value!!.id)
