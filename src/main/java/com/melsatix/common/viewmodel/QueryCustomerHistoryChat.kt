/*
 * Loads the chat stored under the fixed key "1", not under a passed app key.
 */
package com.melsatix.common.viewmodel

suspend fun ChattingViewModel.queryCustomerHistoryChat() = chatRepository.getChat("1")
