/*
 * Loads the depart list for the given app key from the chat repository.
 */
package com.melsatix.common.viewmodel

suspend fun ChattingViewModel.queryChatHistoryDepartList(appKey: String) = chatRepository.getDepartList(appKey)
