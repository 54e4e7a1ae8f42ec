package com.melsatix.common.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melsatix.common.data.CommonInfo

@Dao
interface ChatUserInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chatUserInfo: ChatUserInfo):Long

    @Update
    suspend fun update(chatUserInfo: ChatUserInfo): Int
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateList(chatUserInfo: List<ChatUserInfo>)
    @Query("SELECT * from chat_user_info WHERE appKey= :appKey and chat2UserAppKey= :loginUserAppKey")
    suspend fun select(appKey: String,loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty()): ChatUserInfo?
    @Query("SELECT * from chat_user_info WHERE userType= 1 and chat2UserAppKey= :loginUserAppKey")
    suspend fun selectCustomerServer(loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty()): ChatUserInfo?
    @Query("delete from chat_user_info WHERE appKey= :appKey and chat2UserAppKey= :loginUserAppKey")
    suspend fun clearByKey(appKey: String,loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty())

    @Query("delete from chat_user_info WHERE chat2UserAppKey= :loginUserAppKey")
    suspend fun clearByLoginUser(loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty())

    @Query("DELETE FROM chat_user_info")
    suspend fun clear()

    @Query("select * from chat_user_info where chat2UserAppKey= :loginUserAppKey order by userType desc,hasNewMsg desc,diamondVip desc,lastTime desc limit 50")
    fun queryChatList(loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty()): LiveData<List<ChatUserInfo>>

    @Query("select sum(realNewCount) from chat_user_info where chat2UserAppKey= :loginUserAppKey")
    fun queryNewMessageCount(loginUserAppKey: String=CommonInfo.getUserInfo()?.appKey.orEmpty()): LiveData<Int>
}
