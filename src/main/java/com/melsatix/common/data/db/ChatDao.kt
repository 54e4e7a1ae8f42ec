/*
 * Reads and writes chat rows through Room, scoping every query and update to the logged-in
 * account, whose key defaults to CommonInfo.userInfo's appKey or an empty string when nobody is
 * logged in. A conversation matches rows in both directions, and updates find a message by its
 * flag.
 */
package com.melsatix.common.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melsatix.common.data.CommonInfo

@Dao
interface ChatDao {

    // 给指定用户发送聊天信息或收到聊天信息时，插入一条记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chat: Chat): Long

    // 插入本地消息记录
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(chat: List<Chat>)

    // 获取指定用户与登录用户的聊天记录(排除本地状态消息)，按时间戳排序
    @Query("SELECT * FROM chat WHERE ((chat2UserAppKey = :loginUserAppKey AND appKey = :appKey) OR (chat2UserAppKey = :appKey AND appKey = :loginUserAppKey)) AND msgType != 4 ORDER BY -time, `chatId`")
    suspend fun queryList(appKey: String, loginUserAppKey: String = CommonInfo.userInfo?.appKey ?: ""): MutableList<Chat>

    // 更新指定状态消息
    @Query("UPDATE chat SET type = :type WHERE flag = :flag AND chat2UserAppKey = :loginUserAppKey ")
    suspend fun updateMsgState(flag: String, type: Int, loginUserAppKey: String = CommonInfo.userInfo?.appKey ?: "")

    // 更新指定消息内容
    @Query("UPDATE chat SET data = :data WHERE flag = :flag AND chat2UserAppKey = :loginUserAppKey ")
    suspend fun updateData(flag: String, data: String, loginUserAppKey: String = CommonInfo.userInfo?.appKey ?: "")

    // 清空指定用户聊天记录
    @Query("DELETE FROM chat WHERE ((chat2UserAppKey = :loginUserAppKey AND appKey = :appKey) OR (chat2UserAppKey = :appKey AND appKey = :loginUserAppKey))")
    suspend fun clearByKey(appKey: String, loginUserAppKey: String = CommonInfo.userInfo?.appKey ?: "")

    // 清空所有聊天信息
    @Query("DELETE FROM chat WHERE chat2UserAppKey = :loginUserAppKey ")
    suspend fun clear(loginUserAppKey: String = CommonInfo.userInfo?.appKey ?: "")
}
