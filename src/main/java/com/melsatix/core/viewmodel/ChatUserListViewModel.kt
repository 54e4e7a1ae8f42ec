/*
 * Keeps a chat contact list in step with the server, starting from ChatRepository's LiveData list
 * for the current user's appKey. queryChatUserList keeps only the first entry whose appKey is "1"
 * with userType 1. It then fetches offline messages, merges them into the list, saves the list and
 * clears the fetched senders by key. Last, it passes the userType 0 entries to getUserLabel, which
 * fills their profile fields. Both methods change the entries of the LiveData value in place and
 * then persist them with updateChatList.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Needs CommonInfo.userInfo to be set before construction, because the list property dereferences
 * its appKey with !!.
 */
class ChatUserListViewModel(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) : BaseAndroidViewModel() {

    //聊天信息
    val chatUsesList : LiveData<MutableList<ChatUserInfo>>  = chatRepository.getChatInfoList(
        CommonInfo.userInfo?.appKey!!
    )

    /**
     * Starts at 0 and is set to 2 only when a refresh merged at least one offline message.
     */
    var pageState = 0//页面加载初始状态
    /**
     * Posted true when a refresh starts and false once merging ends, before labels are requested.
     */
    val chatUserListRefreshing = MutableLiveData<Boolean>()

    /**
     * 刷新用户列表，拉取离线消息
     */
    fun queryChatUserList() {

        // Runs on viewModelScope's default dispatcher, which is the main thread. postValue is used
        // for both refresh flags.
        viewModelScope.launch {
            //1 展示下拉加载
            chatUserListRefreshing.postValue(true)

            //2 获取当前列表
            val value = chatUsesList.value ?: mutableListOf()

            //3 拉去离线消息
            var xiaomishu: ChatUserInfo? = null
            val tempLive = value.filter { it.appKey == "1" && it.userType == 1 }
            if (tempLive.isNotEmpty()) {
                xiaomishu = tempLive[0]
                // Any exception while removing extra entries is printed and ignored, so the
                // refresh goes on.
                try {
                    // subList(1, size) holds every entry after the first. With 1 match it is
                    // empty, so nothing is removed.
                    val tempLiveReq = tempLive.subList(1,tempLive.size)
                    if (tempLiveReq.isNotEmpty()) {
                        value.removeAll(tempLiveReq)
                        tempLiveReq.forEach {
                            chatRepository.clearChatInfoByKey(it.appKey)
                        }
                        // Clearing by appKey also deletes xiaomishu, so value, which keeps it, is
                        // written back.
                        chatRepository.updateChatList(value)
                    }
                }catch (e : Exception){
                    e.printStackTrace()
                }
            }

            // Also runs when no matching entry exists, so saveCustomer is called before the list
            // is written.
            if (value.isEmpty() || xiaomishu == null) {
                userRepository.saveCustomer()
                //更新用户列表
                chatRepository.updateChatList(value)
            }


            //拉取信息
            val response = catch { chatRepository.getDepart(CommonInfo.userInfo!!.appKey) }
            // Takes messages whose from differs from fromData's appKey, even if the response was
            // not a success.
            val offlineData = response.data?.filter { it.from != it.fromData?.appKey }?.toMutableList() ?: mutableListOf()

            //获取系统捕获消息，提取出本人消息
            if (response.getSuccess(true)) {
                // Messages whose from equals fromData's appKey are added only when
                // getSuccess(true) holds.
                offlineData.addAll(
                    response.data?.filter { it.from == it.fromData?.appKey }?.toMutableList()
                        ?: mutableListOf()
                )
            }

            //如果不为空才需要处理数据
            if (offlineData.isNotEmpty()) {
                //4 统计会话 小秘书按照类型过滤
                val size = value.size
                offlineData.forEach {
                    var position = -1
                    // Searches only the first size entries, so entries appended at the end of this
                    // loop are never matched by later messages.
                    for (pos in 0 until size) {
                        // Any type 4 message merges into the entry with appKey "1", whatever its
                        // sender.
                        if ((value[pos].appKey == it.from || (value[pos].appKey == "1" && (it.type == 4)))){
                            position = pos
                            break
                        }
                    }
                    // For type 4 messages, the nick is replaced with a fixed string and both
                    // images are cleared before the merge.
                    if (it.type == 4) {
                        it.fromData?.nick = "陌尤小秘书"
                        it.fromData?.image = null
                        it.fromData?.image_mask = null
                    }
                    if (position >= 0) {
                        // A message with the same sendTime as the entry is skipped. For example,
                        // newCount 2 plus num 3 gives 5.
                        if (value[position].lastTime != it.sendTime) {
                            value[position].newCount += it.num
                            value[position].lastMsgType =
                                SupportUtil.getMessageType(it.msgType)
                            value[position].lastTime = it.sendTime
                            value[position].lastMessageContent = it.data
                            value[position].nick = it.fromData?.nick ?: ""
                            // Turns each escaped "\/" in the URL into a plain "/".
                            value[position].header = it.fromData?.image?.replace("\\/", "/")
                            value[position].header_mask =
                                it.fromData?.image_mask?.replace("\\/", "/")
                            value[position].chat2UserAppKey = CommonInfo.userInfo?.appKey ?: ""
                        }
                    } else {
                        // A sender with no matching entry gets a new entry built from the message.
                        value.add(it.toChatUserList())
                    }
                }

                value.forEach {
                    it.dealSort()
                }

                //5 更新用户列表
                chatRepository.updateChatList(value)

                //6 拉去消息删除
                response.data?.filter { it.from != it.fromData?.appKey  }?.forEach {
                    // Clears by key only the senders picked at the top of the refresh, not the
                    // messages added after a success.
                    chatRepository.clearChatInfoByKey(it.from)
                }

                pageState = 2
            }

            //8 关闭下拉加载
            chatUserListRefreshing.postValue(false)

            //9 补充用户标签
            getUserLabel(value.filter { it.userType == 0 }.joinToString(",") { it.appKey })

        }
    }

    /**
     * 补充用户信息
     */
    fun getUserLabel(userList:String) {

        // An empty join means there are no userType 0 entries, so no request is made.
        if (userList.isEmpty()) return

        viewModelScope.launch {
            //10 查询用户标签
            val response = catch { chatRepository.getUserLabel(userList) }
            // Reads the LiveData value after the request returns, so it edits whatever list is
            // current at that point.
            val value = chatUsesList.value ?: mutableListOf()

            if (response.getSuccess()) {
                val data = response.data
                if (data != null) {
                    data.forEach { bean ->
                        for (info in value) {
                            if (info.appKey == bean.appKey) {
                                info.header = bean.image
                                info.header_mask = bean.image_mask
                                info.route = bean.route
                                info.sex = bean.sex
                                info.vip = bean.vip
                                info.vipLevel = bean.vipLevel
                                info.face = bean.isFace
                                info.chat2UserAppKey = CommonInfo.userInfo?.appKey ?: ""
                                break
                            }
                        }
                    }
                    //11 用户标签处理完毕，更新数据
                    chatRepository.updateChatList(value)
                }
            }
        }
    }


    /**
     * 移除未读
     */
    fun removeNewNotice(chatUserInfo: ChatUserInfo) {
        // Runs the repository write on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.updateUserInfo(chatUserInfo)
        }
    }

    /**
     * 删除聊天框
     */
    fun removeChatUser(appKey:String) {
        // Removes the conversation for this appKey on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.clearChatInfoByKey(appKey)
        }
    }

}
