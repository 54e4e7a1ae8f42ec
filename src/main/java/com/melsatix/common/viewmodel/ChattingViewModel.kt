/*
 * Backs a chat screen: it loads message history from the local store and the server, merges it and
 * publishes it through `chats`, uploads picture, video and audio messages before publishing them,
 * and toggles the peer's blacklist state or opens a mask. Each operation runs in `viewModelScope`;
 * network calls go through `catch`, whose result exposes `getSuccess()`, `data`, `msg` and
 * `errCode`. `uid` starts empty; `startReport`, `blackDeal` and `openMask` each fill it from a
 * server response when empty and reuse it afterwards. `type` chooses the history path (4 selects
 * customer history) and gates `updateChatNum` (only 2).
 */
package com.melsatix.common.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melsatix.common.bean.ChatLabelItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.Chat
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseAndroidViewModel
import com.melsatix.common.ui.message.chat.ChatActivity
import com.melsatix.common.utilities.catch
import com.melsatix.common.utilities.toJson

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChattingViewModel(
    internal val chatRepository: ChatRepository,
    internal val commonRepository: CommonRepository,
    internal val findRepository: FindRepository,
    internal val userRepository: UserRepository
) : BaseAndroidViewModel() {
    /**
     * Flipped by `blackDeal` after each accepted toggle; when it becomes true the cached chat for
     * that appKey is cleared.
     */
    var isBlack: Boolean = false
    /**
     * Customer history posts here twice: first the cached rows with false, then the saved server
     * rows with true.
     */
    val chats = MutableLiveData<LoadData<MutableList<Chat>>>()
    val chatCount = MutableLiveData<Int>()
    val openMaskValue = MutableLiveData<String?>()
    val isOpenMask = MutableLiveData(false)
    var uid = ""
    var chatName = ""
    var chatImage = ""
    val chatLabelItem = MutableLiveData<ChatLabelItem>()
    /**
     * 4 routes `queryChatHistory` to the customer history path; `updateChatNum` only accepts
     * counts while this is 2, the default.
     */
    var type = 2
    /**
     * Only ever set to true, after a blacklist toggle the code accepts.
     */
    val dealBlack = MutableLiveData<Boolean?>()
    val pbDlgShow = MutableLiveData(false)

    fun getUserInfoByAppKey(appKey: String) {
        viewModelScope.launch {
            catch { getUserInfoByAppKeyRes(appKey) }.also {
                if (it.getSuccess())
                    // An empty list posts nothing, as the observer reads the item's uID.
                    it.data?.firstOrNull()?.let { item -> chatLabelItem.postValue(item) }
            }
        }
    }

    /**
     * Two phases: the cached rows are read on IO and shown at once, then the server list is
     * fetched.
     */
    private fun queryCustomerHistory() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                queryCustomerHistoryChat()
            }.also {
                // Runs on the main dispatcher of `viewModelScope`, so `setValue` is allowed; the
                // cache is shown before the network call returns.
                chats.setValue(LoadData(false, it))
            }
            val response = catch {
                queryCustomerHistoryData()
            }
            // A failed or empty server response leaves the cached rows on screen.
            if (!response.getSuccess()) return@launch
            val it = response.data!!
            if (it.size <= 0) return@launch
            val list = mutableListOf<Chat>().apply {
                for (chatBean in it) {
                    add(
                        chatBean.toChat("1")
                    )
                }
            }
            chatRepository.saveChatList(list)
            // Unlike the regular path, the server list replaces the cached one rather than being
            // appended to it.
            chats.setValue(LoadData(true, list))
        }
    }

    fun queryChatHistory(appKey: String) {
        loading.postValue(true)
        if (type == 4) {
            queryCustomerHistory()
            loading.postValue(false)
            return
        }
        viewModelScope.launch {
            // 查询数据库
            val chatList = withContext(Dispatchers.IO) {
                queryChatHistoryChat(appKey)
            }
            // 每次拉取后台最新
            val response = catch {
                queryChatHistoryDepartList(appKey)
            }
            // On failure only the cached rows are published.
            if (response.getSuccess()) {
                // Example: a cached row with time 100, data "hi" and msgType 1 drops a server row
                // with the same three values; a server row that differs in any one of them is
                // kept.
                response.data?.map {
                    it.toChat(appKey)
                }?.filter { chat ->
                    chatList.none { it.time == chat.time && it.data == chat.data && it.msgType == chat.msgType }
                }?.toMutableList()?.let {
                    chatRepository.saveChatList(it)
                    // Server rows the cache already holds (same time, content and type) were
                    // dropped above; the rest are saved and appended after the cached rows.
                    chatList.addAll(it)
                }
            }
            chats.setValue(
                LoadData(
                    false, chatList
                )
            )
        }

        loading.postValue(false)
    }

    /**
     * Runs on IO and returns at once; the caller gets no result or error.
     */
    fun saveMessage(chat: Chat) {
        viewModelScope.launch(Dispatchers.IO) {
            saveMessageToDb(chat)
        }
    }

    /**
     * Switches to Main, then posts, so the dialog flag is queued on the main thread.
     */
    private suspend fun showProgressDlg() {
        withContext(Dispatchers.Main)
        {
            pbDlgShow.postValue(true)
        }
    }

    private suspend fun hideProgressDlg() {
        withContext(Dispatchers.Main)
        {
            pbDlgShow.postValue(false)
        }
    }

    val imageFileChat = MutableLiveData<Chat>()

    /**
     * Shows the dialog, then uploads the file. On success `chat.data` is overwritten with the
     * returned URL and the chat is published; on failure `chat.flag` is sent on the
     * "msg_send_error" event. The dialog is hidden in both cases.
     */
    fun updatePicture(chat: Chat) {
        viewModelScope.launch {
            showProgressDlg()
            val response = catch {
                uploadPictureFile(chat)
            }
            if (response.getSuccess()) {
                chat.data = response.data!!.url
                imageFileChat.setValue(chat)
            } else {
                EventBus.getInstance().with<String>("msg_send_error")
                    .setValue(chat.flag)
            }
            hideProgressDlg()
        }
    }


    val videoFileChat = MutableLiveData<Chat>()

    /**
     * Follows the same flow as `updatePicture`, publishing to `videoFileChat`.
     */
    fun updateVideo(chat: Chat) {
        viewModelScope.launch {
            showProgressDlg()
            val response = catch {
                uploadVideoFile(chat)
            }
            if (response.getSuccess()) {
                chat.data = response.data!!.url
                videoFileChat.setValue(chat)
            } else {
                EventBus.getInstance().with<String>("msg_send_error")
                    .setValue(chat.flag)
            }
            hideProgressDlg()
        }
    }

    val audioFileChat = MutableLiveData<Chat>()
    /**
     * On success `chat.data` becomes the JSON of a `ChatAudioBean` holding the URL and the given
     * duration, not the bare URL.
     */
    fun updateAudio(chat: Chat, duration: Int) {
        viewModelScope.launch {
            showProgressDlg()
            val response = catch {
                uploadAudioFile(chat)
            }
            if (response.getSuccess()) {
                chat.data = ChatActivity.ChatAudioBean(response.data!!.url, duration).toJson()
                audioFileChat.setValue(chat)
            } else {
                EventBus.getInstance().with<String>("msg_send_error")
                    .setValue(chat.flag)
            }
            hideProgressDlg()
        }
    }

    /**
     * With a known `uid` the report screen opens at once; otherwise the user info is fetched
     * first, and a failure stops the flow after a toast.
     */
    fun startReport(context: Context, appKey: String) {
        viewModelScope.launch {
            if (uid.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    startReportType(context)
                }
                return@launch
            }
            val response = catch {
                fetchOtherUserInfo(appKey)
            }
            if (!response.getSuccess()) {
                toast("加入黑名单失败")
                return@launch
            }
            uid = response.data!!.id
            withContext(Dispatchers.Main) {
                startReportType(context)
            }
        }
    }

    /**
     * Fetches `uid` only when it is empty, then sends the blacklist request for the appKey.
     */
    fun blackDeal(appKey: String) {
        viewModelScope.launch {
            if (uid.isEmpty()) {
                val response = catch {
                    blackDealUserInfoRes(appKey)
                }
                if (!response.getSuccess()) {
                    toast("加入黑名单失败")
                    return@launch
                }
                uid = response.data!!.id
            }
            catch {
                blackDealAddBlack(appKey)
            }.also {
                // A response whose message contains this text is also treated as a completed
                // toggle.
                if (it.getSuccess() || it.msg.contains("不在黑名单内")) {
                    // 已从黑名单 -> 不是黑名单
                    // 清除聊天记录
                    isBlack = !isBlack
                    // History is only cleared when the peer enters the blacklist, not when it
                    // leaves it.
                    if (isBlack) {
                        chatRepository.clearChatInfoByKey(appKey)
                    }
                    dealBlack.setValue(true)
                }
                // The server message is shown whatever the outcome.
                toast(it.msg)
            }
        }
    }

    /**
     * Posts only on a change: with the count at 3, another 3 is skipped, while 4 is posted.
     */
    fun updateChatNum(value: Int) {
        if (type != 2) return
        if (chatCount.value == null || chatCount.value != value)
            chatCount.setValue(value)
    }

    /**
     * Holds the message of the last `openMask` response that got past the uid lookup.
     */
    var vipPopMsg: String? = ""

    /**
     * `loading` is cleared on every path that returns: on a failed uid lookup and right after the
     * open request.
     */
    fun openMask(appKey: String) {
        viewModelScope.launch {
            loading.setValue(true)
            if (uid.isEmpty()) {
                val response = catch {
                    openMaskUserInfoRes(appKey)
                }
                if (!response.getSuccess()) {
                    toast(response.msg)
                    loading.setValue(false)
                    return@launch
                }
                uid = response.data!!.id
            }
            val response = catch {
                openMaskOpenRes()
            }
            loading.setValue(false)
            vipPopMsg = response.msg
            if (response.getSuccess()) {
                openMaskValue.setValue(response.data)
                isOpenMask.setValue(true)
            } else if (response.errCode == 3) {
                if (response.data == null) {
                    toast(response.msg)
                    if (!CommonInfo.canOpenMask(
                            appKey = appKey
                        )
                    ) {
                        showVipPop.setValue(true)
                    }
                } else {
                    if (CommonInfo.canOpenMask(
                            appKey = appKey
                        )
                    ) {
                        openMaskValue.setValue(response.data)
                        isOpenMask.setValue(true)
                    } else {
                        showVipPop.setValue(true)
                    }
                }
            } else {
                toast(response.msg)
            }
        }
    }

    /**
     * Set to true only by the errCode 3 branches of `openMask`.
     */
    val showVipPop = MutableLiveData(false)
}
