/*
 * Uploads the chat's data as video through the common repository.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.db.Chat

suspend fun ChattingViewModel.uploadVideoFile(chat: Chat) =
    commonRepository.uploadVideoFile(chat.data)
