/*
 * Defines one row of the chat table: a message with its app key, type, payload, time, flag and
 * send state. Properties declared in the class body are stored as columns too.
 */
package com.melsatix.common.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melsatix.common.data.CommonInfo

@Entity(tableName = "chat")
data class Chat(
    var appKey: String,
    val msgType: Int,
    var data: String,
    val time: String,
    val flag: String,
    var newMessage: Boolean = false,
    var type: Int = 0, // 消息发送状态
    var chat2UserAppKey: String = CommonInfo.userInfo?.appKey ?: ""
) {
    /**
     * Leaving chatId at 0 makes Room assign the next id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var chatId: Long = 0 // 数据库自增id
    var showTime: Boolean = false // 是否显示时间
    var msgCount: Int = 10 // 消息读取数量
}
