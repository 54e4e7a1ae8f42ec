/*
 * Keeps a stored chat-contact list in step with the server and exposes it as the repository's
 * LiveData `chatUsesList`. `queryChatUserList` copies the current list and keeps a single row with
 * appKey "1" and userType 1. It then merges fetched offline messages into matching rows or appends
 * new rows, sorts and saves them. Last, it passes the appKeys of userType 0 rows to
 * `getUserLabel`, which refreshes their profile fields in a second coroutine and saves again.
 * `chatUserListRefreshing` is posted true at the start of a query and false before the label
 * lookup starts.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.OfflineMessage
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatUserListViewModel(
    val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) : BaseAndroidViewModel() {

    /**
     * Set to 2 only after a batch of offline messages has been merged and saved; nothing here
     * resets it.
     */
    var pageState: Int = 0

    val chatUserListRefreshing = MutableLiveData<Boolean>()

    /**
     * Both query methods read this LiveData's current value as a snapshot and fall back to an
     * empty list when it is still null.
     */
    val chatUsesList = chatRepository.getChatInfoList(CommonInfo.userInfo?.appKey!!)

    fun queryChatUserList() {
        viewModelScope.launch {
            chatUserListRefreshing.postValue(true)
            // The copy lets rows be added and removed without touching the LiveData's list, but
            // the row objects are shared, so the field updates below change them in place as well.
            val temp = chatUsesList.value?.toMutableList() ?: ArrayList()
            //过滤所有客服
            val customers = temp.filter { it.appKey == "1" && it.userType == 1 }
            val customer = customers.firstOrNull { true }
            if (customers.isNotEmpty()) {
                try {
                    // subList(1, size) skips the first entry, so subList is non-empty whenever
                    // there are two or more matches. The catch keeps a bad range from stopping
                    // the refresh.
                    val subList = customers.subList(1, customers.size)
                    if (subList.isNotEmpty()) {
                        temp.removeAll(customers)
                        customers.forEach {
                            // Each row removed from temp is also cleared in storage by its appKey,
                            // before the first entry is written back.
                            chatRepository.clearChatInfoByKey(it.appKey)
                        }
                        customer?.let { temp.add(it) }
                        chatRepository.updateChatList(temp)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // With no stored rows, or no row with appKey "1" and userType 1, `saveCustomer` is
            // called and the list is written back.
            if (temp.isEmpty() || customer == null) {
                userRepository.saveCustomer()
                chatRepository.updateChatList(temp)
            }
            // `catch` wraps the network call in a result that carries `data` and a success check,
            // so a failure leaves `data` empty instead of throwing here.
            val queryByTime = catch {
                chatRepository.getDepart(CommonInfo.userInfo!!.appKey)
            }
            // offlineMsg starts with the fetched messages whose from differs from their own
            // fromData appKey; on success the entries whose from equals it are appended once.
            val offlineMsg = queryByTime.data?.filter { it.from != it.fromData?.appKey }?.toMutableList() ?: ArrayList<OfflineMessage>()
            if (queryByTime.getSuccess(true)) {
                // 先保存to是自己的
                queryByTime.data?.filter { it.from == it.fromData?.appKey }?.let {
                    offlineMsg.addAll(it)
                }
            }
            if (offlineMsg.isNotEmpty()) {
                val size = temp.size
                offlineMsg.forEach {
                    var position = -1
                    // Linear search for the first matching row: with appKeys ["1","a"], a message
                    // from "a" lands at 1, and a type 4 message from "x" lands at 0.
                    for (i in 0 until size) {
                        //type==4的消息归到客服(appKey为"1")
                        if (temp[i].appKey == it.from
                            || (temp[i].appKey == "1" && it.type == 4)
                        ) {
                            position = i
                            break
                        }
                    }
                    // This runs before the row is updated or built, so both a matched row and a
                    // newly appended row take the fixed nickname and empty images.
                    if (it.type == 4) {
                        it.fromData?.nick = "觅尤小秘书"
                        it.fromData?.image = null
                        it.fromData?.image_mask = null
                    }
                    if (position >= 0) {
                        // When sendTime equals the row's lastTime, the message is skipped, so a
                        // message seen twice does not add to the count twice; for example,
                        // newCount 3 plus num 2 gives 5.
                        if (temp[position].lastTime != it.sendTime) {
                            temp[position].newCount = temp[position].newCount + it.num;
                            temp[position].lastMsgType =
                                MsgType.socketType2msgType(it.msgType)
                            temp[position].lastTime = it.sendTime
                            temp[position].lastMessageContent = it.data
                            temp[position].nick = it.fromData?.nick ?: ""
                            // Unescapes "\/" to "/" in image paths.
                            temp[position].header = it.fromData?.image?.replace("\\/", "/")
                            temp[position].header_mask =
                                it.fromData?.image_mask?.replace("\\/", "/")
                            temp[position].chat2UserAppKey = CommonInfo.userInfo?.appKey ?: ""
                        }
                    } else {
                        // Because `size` was taken before the loop, later messages in the same
                        // batch are not matched against rows appended here.
                        temp.add(it.toChatUserList())
                    }
                }

                temp.forEach {
                    it.dealSort()
                }
                chatRepository.updateChatList(temp)

                // 保存完以后移除from不是自己的数据
                queryByTime.data?.filter { it.from != it.fromData?.appKey }?.toList()?.let {
                    it.forEach {
                        chatRepository.clearChatInfoByKey(it.from)
                    }
                }
                pageState = 2
            }
            chatUserListRefreshing.postValue(false)
            // Joins keys as "a,b"; with no userType 0 rows, the string is empty and `getUserLabel`
            // returns at once.
            getUserLabel(temp.filter { it.userType == 0 }.joinToString(",") { it.appKey })
        }
    }

    fun getUserLabel(userList: String) {
        if (userList.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val userLabel = catch {
                chatRepository.getUserLabel(userList)
            }
            // Reads the LiveData again rather than the `temp` list; it updates matching rows in
            // place and saves the whole list only when labels came back.
            val list = chatUsesList.value ?: ArrayList()
            if (userLabel.getSuccess()) {
                userLabel.data?.let { list1 ->
                    list1.forEach {
                        for (i in list.indices) {
                            if (list[i].appKey == it.appKey) {
                                list[i].apply {
                                    nick = it.nick
                                    header = it.image
                                    header_mask = it.image_mask
                                    route = it.route
                                    sex = it.sex
                                    vip = it.vip
                                    vipLevel = it.vipLevel
                                    face = it.isFace
                                    chat2UserAppKey = CommonInfo.userInfo?.appKey ?: ""
                                }
                                // Only the first row with the label's appKey is updated.
                                break;
                            }
                        }
                    }
                    chatRepository.updateChatList(list)
                }
            }
        }
    }

    fun removeNewNotice(chatUserInfo: ChatUserInfo) {
        // Runs on the IO dispatcher, so the caller does not wait for the write.
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.updateUserInfo(chatUserInfo)
        }
    }

    fun removeChatUser(appKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.clearChatInfoByKey(appKey)
        }
    }
}
