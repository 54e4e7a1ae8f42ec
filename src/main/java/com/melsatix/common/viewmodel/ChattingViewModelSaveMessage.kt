package com.melsatix.common.viewmodel

import com.melsatix.common.data.db.Chat

suspend fun ChattingViewModel.saveMessageToDb(chat: Chat) {
    // Works on a copy so the caller's chat is untouched; type is the view model's.
    chat.copy().apply {
        // chats of type 4 are stored under the fixed app key "1"
        if (this@saveMessageToDb.type == 4)
            appKey = "1"
    }.also {
        chatRepository.saveMessage(it, chatName, chatImage)
    }
}
