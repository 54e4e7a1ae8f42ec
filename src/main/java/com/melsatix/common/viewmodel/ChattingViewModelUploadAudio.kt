/*
 * Passes the chat's data to the common repository's image upload and returns that result.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.db.Chat

suspend fun ChattingViewModel.uploadAudioFile(chat: Chat) =
    commonRepository.uploadImageFile(chat.data)
