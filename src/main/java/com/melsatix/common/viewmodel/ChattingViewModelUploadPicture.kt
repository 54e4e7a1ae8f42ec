/*
 * Uploads the chat's data as an image through the common repository.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.data.db.Chat

suspend fun ChattingViewModel.uploadPictureFile(chat: Chat) =
    commonRepository.uploadImageFile(chat.data)
