/*
 * Asks the chat repository for the user label tied to an app key.
 */
package com.melsatix.common.viewmodel

suspend fun ChattingViewModel.getUserInfoByAppKeyRes(appKey: String)= chatRepository.getUserLabel(appKey)
