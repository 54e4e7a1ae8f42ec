/*
 * Keeps the state of one chat screen and publishes it through LiveData. History comes from the
 * local store first and then from the network, and new network rows are saved back. Pictures are
 * uploaded, and report, blacklist and mask requests are sent. The peer's uid is shared by
 * startReport, blackDeal and openMask: each fills it through findRepository.getUserInfo on first
 * need and reuses it after that. Callers set type, chatName and chatImage before loading or saving
 * messages, because those paths read them.
 */
package com.melsatix.core.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.db.Chat
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseAndroidViewModel
import com.melsatix.core.ui.other.ReportTypeActivity
import com.melsatix.core.utilities.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class ChattingViewModel(private val chatRepository: ChatRepository,
                        private val commonRepository: CommonRepository,
                        private val findRepository: FindRepository,
                        private val userRepository: UserRepository) : BaseAndroidViewModel() {

    /**
     * Receives the whole list each time it is published: queryCustomerHistory may publish twice
     * (local, then network), while queryChatHistory publishes once after merging.
     */
    val chats by lazy { MutableLiveData<LoadData<MutableList<Chat>>>() }
    val chatCount by lazy { MutableLiveData<Int>() }

    val openMaskValue by lazy { MutableLiveData<String>() }
    val fileChat by lazy { MutableLiveData<Chat>() }

    val isOpenMask = MutableLiveData(false)
    /**
     * Set only by updatePicture, from the path returned by the upload, alongside the url written
     * into the chat.
     */
    var filePath = ""


    /**
     * Empty means not yet looked up; once filled by getUserInfo it is never cleared by this class.
     */
    var uid = ""
    var chatName = ""
    var chatImage = ""
    /**
     * A value of 4 sends history loading and saving to appKey "1"; only a value of 2 lets
     * updateChatNum publish.
     */
    var type = 2

    var isBlack = false//黑名单处理
    val dealBlack = MutableLiveData<Boolean>()

    /**
     * Overwritten by every openMask response, failures included, so it holds the latest server
     * message when showVipPop turns true.
     */
    var vipPopMsg: String? = ""
    val showVipPop = MutableLiveData(false)

    /**
     * Local rows under "1" are published first; a non-empty network list then replaces them
     * outright rather than merging, after being saved. An empty or failed network call leaves the
     * local list showing.
     */
    private fun queryCustomerHistory() {
        viewModelScope.launch {
            val localData = withContext(Dispatchers.IO) { chatRepository.getChat("1") }
            chats.value = LoadData(false, localData)
            loading.postValue(false)

            val netData = catch { chatRepository.getKfDepart() }
            if (!netData.success) return@launch
            if (netData.data!!.isNotEmpty()) {
                val listChat = netData.data?.map { i ->
                    i.toChat("1")
                }?.toMutableList() ?: return@launch
                chatRepository.saveChatList(listChat)
                chats.value = LoadData(true, listChat)
            }
        }
    }

    fun queryChatHistory(appKey: String) {
        loading.postValue(true)
        // Type 4 ignores appKey and takes the customer history path instead.
        if (type == 4) {
            queryCustomerHistory()
            return
        }
        viewModelScope.launch {
            // Network rows the local rows already hold (same time, content and type) are dropped;
            // the rest are saved and appended after the local rows.
            val localData = withContext(Dispatchers.IO) { chatRepository.getChat(appKey) }
            val netData = catch { chatRepository.getDepartList(appKey) }
            if (netData.success && netData.data != null) {
                val listNet = netData.data!!.map { i ->
                    i.toChat(appKey)
                }.filter { chat ->
                    localData.none { it.time == chat.time && it.data == chat.data && it.msgType == chat.msgType }
                }.toMutableList()
                chatRepository.saveChatList(listNet)
                localData.addAll(listNet)
            }
            chats.value = LoadData(false, localData)
        }
        loading.postValue(false)
    }

    fun saveMessage(chat: Chat) {
        viewModelScope.launch(Dispatchers.IO) {
            // The appKey override below is made on a copy, so the caller's Chat keeps its own key.
            val curChat = chat.copy()
            if (type == 4) curChat.appKey = "1"
            chatRepository.saveMessage(curChat, chatName, chatImage)
        }
    }

    fun updatePicture(chat: Chat) {
        viewModelScope.launch {
            // Before upload chat.data holds the local file; on success it is replaced in place by
            // the url and the same object is published.
            val netData = catch { commonRepository.uploadImageFile(chat.data) }
            if (netData.success) {
                chat.data = netData.data!!.url
                filePath = netData.data!!.path
                fileChat.value = chat
                return@launch
            }
            // On failure the chat's flag is posted on the msg_send_error channel so a listener can
            // find the failed message.
            EventBus.getInstance().with("msg_send_error").value = chat.flag
        }
    }

    fun startReport(context: Context, appKey: String) {
        viewModelScope.launch {
            // A uid already known skips the lookup; either way ReportTypeActivity is opened.
            if (uid.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    context.startActivity<ReportTypeActivity>("uid" to uid)
                }
                return@launch
            }
            val netData = catch { findRepository.getUserInfo(appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng) }
            if (!netData.success) {
                toast("加入黑名单失败")
                return@launch
            }
            uid = netData.data!!.id
            withContext(Dispatchers.Main) {
                context.startActivity<ReportTypeActivity>("uid" to uid)
            }
        }
    }

    /**
     * Removal uses appKey plus the signed-in user id, while adding uses the looked-up uid. On
     * success isBlack flips, local history is cleared only when it becomes true, and dealBlack
     * emits true in both directions; netData.msg is toasted in every case.
     */
    fun blackDeal(appKey: String) {
        viewModelScope.launch {
            if (uid.isEmpty()) {
                val userData = catch { findRepository.getUserInfo(appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng) }
                if (!userData.success) {
                    toast("加入黑名单失败")
                    return@launch
                }
                uid = userData.data!!.id
            }

            val netData = catch {
                if (isBlack) {
                    userRepository.delBlackByAppKey(appKey, CommonInfo.userInfo!!.userId!!)
                } else {
                    findRepository.addBlack(uid)
                }
            }
            if (netData.success) {
                isBlack = !isBlack
                if (isBlack) chatRepository.clearChatInfoByKey(appKey)//清除本地聊天记录
                dealBlack.value = true
            }
            toast(netData.msg)
        }
    }

    fun updateChatNum(data: Int) {
        if (type != 2) return
        // Skips equal values so observers are not re-notified; with a value of 3, data 3 returns
        // here while data 5 is published.
        if (chatCount.value != null && chatCount.value == data) return;
        chatCount.value = data
    }

    fun openMask(appKey: String) {
        viewModelScope.launch {
            loading.value = true
            if (uid.isEmpty()) {
                val userData = catch { findRepository.getUserInfo(appKey = appKey, lat = CommonInfo.lat, lng = CommonInfo.lng) }
                if (!userData.success) {
                    toast(userData.msg)
                    // Loading must be reset here because the reset after openMask is not reached
                    // on this early return.
                    loading.value = false
                    return@launch
                }
                uid = userData.data!!.id
            }

            val netData = catch { userRepository.openMask(uid) }
            loading.value = false
            vipPopMsg = netData.msg
            if (netData.success) {
                openMaskValue.value = netData.data
                isOpenMask.value = true
            } else if (netData.errCode == 3) {
                if (netData.data == null) {
                    toast(netData.msg)
                    return@launch
                }
                if (CommonInfo.canOpenMask(appKey = appKey)) {
                    openMaskValue.value = netData.data
                    isOpenMask.value = true
                    return@launch
                }
                showVipPop.value = true
            } else toast(netData.msg)
        }
    }
}
