package com.melsatix.common.data

import android.util.Log
import androidx.lifecycle.LiveData
import com.melsatix.common.bean.ChatLabelItem
import com.melsatix.common.bean.OfflineMessage
import com.melsatix.common.bean.OfflineMessageItem
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.db.ChatDao
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.data.db.ChatUserInfoDao
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.data.net.IApi
import com.melsatix.common.event.EventBus
import com.melsatix.common.utilities.toJson

class ChatRepository private constructor(private val chatDao: ChatDao, private val chatUserInfoDao: ChatUserInfoDao, private val iApi: IApi) {
    companion object {
        @Volatile
        private var instance: ChatRepository? = null
        fun getInstance(chatDao: ChatDao, chatUserInfoDao: ChatUserInfoDao, iApi: IApi): ChatRepository {
            // Double-checked locking: the @Volatile read skips the lock once built, and arguments
            // passed after the first call are ignored.
            return instance ?: synchronized(this) {
                instance ?: ChatRepository(chatDao, chatUserInfoDao, iApi).also { instance = it }
            }
        }
    }

    suspend fun getChat(appKey: String): MutableList<Chat> {
        return chatDao.queryList(appKey)
    }

    suspend fun saveMessage(chat: Chat, nick: String, header: String) {
        chatDao.insert(chat)
        Log.d("保存消息,chatRep", chat.toJson())
        // The message row is always inserted first, so a failed user-info lookup or update never
        // loses the message itself.
        var userInfo = chatUserInfoDao.select(chat.appKey)
        // No ChatUserInfo row for this appKey means this is the first message of a new
        // conversation.
        if (userInfo == null) {
            //新会话，通知有新用户消息
            EventBus.getInstance().with<String>("receive_new_user_message").postValue(chat.appKey)
            // New conversations start with 0 in the count field, and nick and header are stored
            // only here; later messages never change them.
            chatUserInfoDao.insert(
                ChatUserInfo(
                    chat.appKey,
                    nick,
                    chat.time,
                    chat.msgType,
                    chat.data,
                    0,
                    header
                )
            )
        } else {
            // An existing conversation only gets its last-message preview fields refreshed from
            // the new chat.
            userInfo.lastMessageContent = chat.data
            userInfo.lastMsgType = chat.msgType
            userInfo.lastTime = chat.time
            chatUserInfoDao.update(userInfo)
        }
    }

    suspend fun saveChatList(chat: List<Chat>) {
        chatDao.insertList(chat)
    }

    suspend fun updateChat(flag: String, data: String) {
        chatDao.updateData(flag, data)
    }

    suspend fun clearChatInfoByKey(appKey: String) {
        // Removes both the conversation entry and its messages for this appKey; the two deletes
        // are not wrapped in one transaction here.
        chatUserInfoDao.clearByKey(appKey)
        chatDao.clearByKey(appKey)
    }

    fun getChatInfoList(loginUserAppKey: String): LiveData<List<ChatUserInfo>> {
        return chatUserInfoDao.queryChatList(loginUserAppKey)
    }

    suspend fun updateUserInfo(chatUserInfo: ChatUserInfo): Int {
        return chatUserInfoDao.update(chatUserInfo)
    }

    suspend fun updateChatList(chatUserList: List<ChatUserInfo>) {
        chatUserInfoDao.updateList(chatUserList)
    }


    suspend fun getDepart(appKey: String): BaseResponse<List<OfflineMessage>> {
        return iApi.getDepart(appKey)
    }


    suspend fun getDepartList(chatUserKey: String): BaseResponse<List<OfflineMessageItem>> {
        return iApi.getDepartList(chatUserKey)
    }

    suspend fun getKfDepart(): BaseResponse<List<OfflineMessageItem>> {
        return iApi.getKfDepart()
    }

    suspend fun getUserLabel(userList: String): BaseResponse<List<ChatLabelItem>> {
        return iApi.getUserLabel(userList)
    }
}
