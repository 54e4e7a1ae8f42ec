/*
 * Gives one access point to chat data, joining two local DAOs with remote IApi calls. Most methods
 * pass straight through, but saveMessage stores a message and keeps the per-user summary row in
 * step with it.
 */
package com.melsatix.core.data

import androidx.lifecycle.LiveData
import com.melsatix.core.bean.ChatLabelItem
import com.melsatix.core.bean.OfflineMessage
import com.melsatix.core.bean.OfflineMessageItem
import com.melsatix.core.data.db.Chat
import com.melsatix.core.data.db.ChatDao
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.data.db.ChatUserInfoDao
import com.melsatix.core.data.net.BaseResponse
import com.melsatix.core.data.net.IApi
import com.melsatix.core.event.EventBus

class ChatRepository private constructor(
    private val chatDao: ChatDao,
    private val chatUserInfoDao: ChatUserInfoDao,
    private val iApi: IApi
) {

    fun getChatInfoList(loginUserAppKey: String): LiveData<List<ChatUserInfo>> = chatUserInfoDao.queryChatList(loginUserAppKey)

    suspend fun getChat(appKey: String): List<Chat> = chatDao.queryList(appKey)




    suspend fun getDepart(appKey: String): BaseResponse<List<OfflineMessage>> = iApi.getDepart(appKey)

    suspend fun updateChatList(chatUserList: List<ChatUserInfo>) {
        chatUserInfoDao.updateList(chatUserList)
    }

    suspend fun saveMessage(chat: Chat, nick: String, header: String) {
        chatDao.insert(chat)
        // An existing summary row for the appKey takes this message's content, type and time as
        // its last message; otherwise a new row is built from nick and header with 0 as its sixth
        // value.
        val chatUserInfo = chatUserInfoDao.select(chat.appKey)
        if (chatUserInfo != null) {
            chatUserInfo.lastMessageContent = chat.data
            chatUserInfo.lastMsgType = chat.msgType
            chatUserInfo.lastTime = chat.time
            chatUserInfoDao.update(chatUserInfo)
        } else {
            // The event carries the appKey and is posted before the new row is inserted, so an
            // observer may not yet find the row.
            EventBus.getInstance().with("receive_new_user_message").postValue(chat.appKey)
            val newChatUser = ChatUserInfo(chat.appKey, nick, chat.time, chat.msgType, chat.data, 0, header)
            chatUserInfoDao.insert(newChatUser)
        }
    }

    suspend fun saveChatList(chat: List<Chat>) {
        chatDao.insertList(chat)
    }

    suspend fun getDepartList(chatUserKey: String): BaseResponse<List<OfflineMessageItem>> =
        iApi.getDepartList(chatUserKey)

    suspend fun updateUserInfo(chatUserInfo: ChatUserInfo): Int = chatUserInfoDao.update(chatUserInfo)

    /**
     * Removes both the summary row and all stored messages for one appKey.
     */
    suspend fun clearChatInfoByKey(appKey: String) {
        chatUserInfoDao.clearByKey(appKey)
        chatDao.clearByKey(appKey)
    }

    suspend fun getKfDepart(): BaseResponse<List<OfflineMessageItem>> = iApi.getKfDepart()

    suspend fun getUserLabel(userList: String): BaseResponse<List<ChatLabelItem>> = iApi.getUserLabel(userList)



    companion object {
        @Volatile
        private var instance: ChatRepository? = null

        // Double-checked locking: the volatile field lets later calls skip the lock, and once an
        // instance exists the arguments passed in are ignored.
        fun getInstance(chatDao: ChatDao, chatUserInfoDao: ChatUserInfoDao, iApi: IApi) =
            instance ?: synchronized(this) {
                instance ?: ChatRepository(chatDao, chatUserInfoDao, iApi).also { instance = it }
            }
    }
}
