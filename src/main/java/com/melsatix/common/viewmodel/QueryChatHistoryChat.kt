/*
 * Loads the chat for the given app key from the chat repository.
 */
package com.melsatix.common.viewmodel

suspend fun ChattingViewModel.queryChatHistoryChat(appKey: String) = chatRepository.getChat(appKey)
