/*
 * Takes each chat update, sends its message count to the view model, then adds the chat to the end
 * of the list and scrolls to it.
 */
package com.melsatix.common.ui.message.chat

import androidx.lifecycle.Observer
import com.melsatix.common.data.db.Chat

/**
 * 观察当前会话的新消息，更新消息数量并把消息追加到列表末尾
 */
class ChatMessageObserver<T>(private val activity: ChatActivity) : Observer<Chat> {
    override fun onChanged(chat: Chat?) {

        //更新聊天消息数量
        activity.chattingViewModel.updateChatNum(chat!!.msgCount)

        // With no adapter set, only the count changes; after an insert giving 3 items, the list
        // scrolls to position 2.
        activity.adapter?.let {
            it.insertMessageAtLast(chat)
            activity.binding.rvChatList.scrollToPosition(it.itemCount - 1)
        }


    }
}
