package com.melsatix.common.ui.message.chat

import android.Manifest
import android.app.Dialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.MessageData
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.ReceiveSocketMessage
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.databinding.ActivityChatBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.adapter.ChatAdapter
import com.melsatix.common.ui.base.BaseBindingActivity
import com.melsatix.common.ui.mediaPicker.A_MediaItem
import com.melsatix.common.ui.mediaPicker.A_MediaType
import com.melsatix.common.ui.mediaPicker.AtyMediaPicker
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.RequestRandom
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.fromJson
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.viewmodel.ChattingViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.launch

/**
 * One conversation: history from Room and the server, text / voice / picture / video / gift / red
 * packet sending over the socket, delivery state from the socket frames, and the mask reveal.
 * Opened by [ChatHelper.chat] with its intent extras.
 */
class ChatActivity : BaseBindingActivity<ActivityChatBinding>() {

    /**
     * Voice messages travel as this JSON instead of a bare URL.
     */
    data class ChatAudioBean(val url: String, val duration: Int)

    /**
     * Built on first access; initData reads it before anything else does.
     */
    val chattingViewModel: ChattingViewModel by ViewModelLazy(
        ChattingViewModel::class,
        ViewModelStoreProvider(this),
        ChattingViewModelFactoryProvider
    )

    /**
     * Stays null until the first chats emission. Every event handler below uses adapter?., so
     * events that arrive earlier change nothing on screen.
     */
    var adapter: ChatAdapter? = null

    /**
     * Missing extra gives "". The same value is the preferences key for the remaining-chat count
     * and the EventBus key for incoming chats.
     */
    val appKey by lazy { intent.getStringExtra("chat_key") ?: "" }

    // The message handed over by the opener is sent once, after the history is shown.
    private var firstMessage: String? = null

    private var uploadDialog: Dialog? = null

    /**
     * A customer-service chat gets type 4, a welcome text instead of the user lookup, and no
     * options menu.
     */
    private val isService by lazy { intent.getBooleanExtra("is_service", false) }

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun title(): String = intent.getStringExtra("chat_name") ?: ""

    override fun initData() {
        chattingViewModel.uid = intent.getStringExtra("uid") ?: ""
        chattingViewModel.chatName = title()
        chattingViewModel.chatImage = intent.getStringExtra("chat_header") ?: ""
        // The type is passed on to ChatAdapter with each rebuild.
        chattingViewModel.type = if (isService) 4 else 2
        firstMessage = intent.getStringExtra("chat_message")
        binding.chattingViewModel = chattingViewModel
        binding.commInfo = CommonInfo
        binding.vip = CommonInfo.isVipInTime()
        // 10 is used when nothing is stored yet for this appKey; msg_send_success overwrites the
        // stored value.
        chattingViewModel.updateChatNum(MeetYouApplication.sp.getInt(appKey, 10))

        setListeners()
        subscribeUi()

        chattingViewModel.queryChatHistory(appKey)
        if (isService) {
            binding.tvDes.text = CommonInfo.welcomeMessage
            binding.tvDes.show(true)
        } else {
            chattingViewModel.getUserInfoByAppKey(appKey)
        }
        // The send_red_packet extra starts the red-packet flow at once, the same call the
        // red-packet menu entry makes.
        if (intent.getBooleanExtra("send_red_packet", false)) {
            ChatHelper.sendOne2OneRedPacket(this, title(), chattingViewModel.uid, appKey)
        }
    }

    private fun setListeners() {
        // Returning true only for IME_ACTION_SEND consumes that action alone; other editor actions
        // keep their default handling.
        binding.etSend.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) sendText()
            actionId == EditorInfo.IME_ACTION_SEND
        }
        // Focusing the input closes the bottom menu.
        binding.etSend.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) binding.llMenu.show(false) }
        // The audio input opens only when RECORD_AUDIO is granted; a denial does nothing.
        binding.ivActionAudio.setStopFastClickListener {
            PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request { allGranted, _, _ ->
                    if (allGranted) ToggleAudioInputAction(this)()
                }
        }
        // The local file path is handed to the view model, not sent; what is sent comes from
        // audioFileChat.
        binding.btnAudio.setOnFinishedRecordListener { path, duration ->
            chattingViewModel.updateAudio(newChat(MsgType.SELF_AUDIO.value, path), duration)
        }
        binding.ivActionMenu.setStopFastClickListener {
            hideKeyboard(it)
            toggleAction()
        }
        binding.ivActionGift.setStopFastClickListener {
            // dealGiftCoroutine suspends, so it runs in lifecycleScope and is cancelled with the
            // activity.
            lifecycleScope.launch { dealGiftCoroutine(it) }
        }
        binding.llMenuActionAlbum.setStopFastClickListener {
            AtyMediaPicker.pickImageAndVideo(this, mediaPickerCallback = MediaPickCallback(this))
        }
        binding.llMenuActionCamera.setStopFastClickListener {
            AtyMediaPicker.pickImageAndVideoByCamera(this, mediaPickerCallback = MediaPickCallback(this))
        }
        binding.llMenuActionRed.setStopFastClickListener {
            ChatHelper.sendOne2OneRedPacket(this, title(), chattingViewModel.uid, appKey)
        }
        binding.tvOpenMask.setStopFastClickListener { chattingViewModel.openMask(appKey) }
    }

    private fun subscribeUi() {
        with(chattingViewModel) {
            chats.observe(this@ChatActivity) {
                // The customer-service history comes twice; the second list replaces the first.
                adapter = ChatAdapter(
                    it.data ?: mutableListOf(), this, CommonInfo.userInfo?.notEmptyIcon ?: "", chatImage, chatName, type
                )
                binding.rvChatList.adapter = adapter
                // Each rebuild starts scrolled to the newest message.
                adapter?.scroll2Bottom()
                // firstMessage is cleared before sending, so the second customer-service history
                // list does not send it again.
                firstMessage?.takeIf { msg -> msg.isNotBlank() }?.let { msg ->
                    firstMessage = null
                    // msg_type defaults to plain text and msgEditByUser to true when the opener
                    // left them out.
                    sendSocketMsg(
                        newChat(intent.getIntExtra("msg_type", MsgType.SELF_TEXT.value), msg),
                        intent.getBooleanExtra("msgEditByUser", true)
                    )
                }
            }
            loading.observe(this@ChatActivity) { binding.pbLoading.show(it == true) }
            pbDlgShow.observe(this@ChatActivity) {
                if (it == true) {
                    // One loading dialog is created on first use and reused for later uploads.
                    uploadDialog = uploadDialog ?: PopUtil.createLoadingDialog(this@ChatActivity, "上传中")
                    uploadDialog?.show()
                } else uploadDialog?.dismiss()
            }
            // Finished uploads are sent as soon as they arrive.
            imageFileChat.observe(this@ChatActivity) { sendSocketMsg(it) }
            videoFileChat.observe(this@ChatActivity) { sendSocketMsg(it) }
            audioFileChat.observe(this@ChatActivity) { sendSocketMsg(it) }
            chatLabelItem.observe(this@ChatActivity) {
                // The intent's uid wins; chatLabelItem only fills it when none was given.
                if (uid.isEmpty()) uid = it.uID
            }
            // A null url leaves the mask as it is.
            openMaskValue.observe(this@ChatActivity) { url -> url?.let { adapter?.openMask(it) } }
            showVipPop.observe(this@ChatActivity) {
                if (it == true) SupportUtil.createDialogWithDiamondIcon(
                    this@ChatActivity, "任意揭面", vipPopMsg ?: "", ShowVipPopupAction(this@ChatActivity)
                ).show()
            }
        }

        with(EventBus.instance) {
            // Incoming messages for this conversation arrive under the appKey itself; onDestroy
            // clears that key.
            with<Chat>(appKey).observe(this@ChatActivity, ChatMessageObserver<Chat>(this@ChatActivity))
            with<String>("msg_send_success").observe(this@ChatActivity) {
                // "flag:msgNum": the message arrived and msgNum chats are left before the reveal.
                val flag = it.substringBefore(":")
                adapter?.getMessageByFlag(flag)?.let { chat ->
                    chat.type = 1
                    adapter?.changeMessage(chat)
                }
                it.substringAfter(":").toIntOrNull()?.let { num ->
                    MeetYouApplication.sp.edit().putInt(appKey, num).apply()
                    chattingViewModel.updateChatNum(num)
                }
            }
            with<String>("msg_send_error").observe(this@ChatActivity) {
                adapter?.markMessageErrorByFlag(it)
            }
            with<ReceiveSocketMessage>("msg_send_error_need_close_chat").observe(this@ChatActivity) {
                // Dismissing this dialog also closes the chat.
                PopUtil.createTextDialog(
                    this@ChatActivity, "知道了", it.data.msg,
                    onDismiss = { finish() }, clickListener = DismissOnClick
                ).show()
            }
            with<ReceiveSocketMessage>("msg_send_need_alert").observe(this@ChatActivity) {
                PopUtil.createTextDialog(
                    this@ChatActivity, "知道了", it.data.msg, clickListener = DismissOnClick
                ).show()
            }
            with<MessageData>("customer_service_message").observe(this@ChatActivity) {
                if (isService) binding.tvDes.text = it.msg
            }
        }

        // The bus is shared by every chat, so only messages carrying this appKey are taken.
        LiveDataBus.with<Chat>("event_chat_insert_msg_2_adapter").observerSticky(this, false) {
            if (it.appKey == appKey) adapter?.insertMessageAtLast(it)
        }
        LiveDataBus.with<Chat>("event_chat_publish_red_success").observerSticky(this, false) {
            if (it.appKey == appKey) adapter?.insertMessageAtLast(it)
        }
        LiveDataBus.with<Chat>("event_chat_red_need_refresh").observerSticky(this, false) {
            // A null parse result leaves the red-packet item unchanged.
            if (it.appKey == appKey) it.data.fromJson<ChatAdapter.RedBean>()?.let { bean -> adapter?.changeRedChat(bean) }
        }
        LiveDataBus.with<Int>("ChatRvScrollPos").observerSticky(this, false) {
            // Negative positions are ignored.
            if (it >= 0) binding.rvChatList.scrollToPosition(it)
        }
    }

    private fun sendText() {
        val text = binding.etSend.text?.toString() ?: ""
        // Blank input is neither sent nor cleared from the field.
        if (text.isBlank()) return
        sendSocketMsg(newChat(MsgType.SELF_TEXT.value, text))
        binding.etSend.setText("")
    }

    /**
     * Each message gets a fresh flag; msg_send_success and msg_send_error find the message by it.
     */
    internal fun newChat(msgType: Int, data: String) =
        Chat(appKey, msgType, data, TimeUtil.currentString(), RequestRandom.generatorSocketFlag())

    /**
     * Sends over the socket, stores it and shows it; the delivery state comes back on
     * msg_send_success / msg_send_error.
     */
    fun sendSocketMsg(chat: Chat, msgEditByUser: Boolean = true) {
        // The local message type is converted to the socket's type before sending.
        OkhttpWebSocketClient.getInstance().send(
            SendSocketMessage(
                type = 2,
                to = appKey,
                data = chat.data,
                msgEditByUser = msgEditByUser,
                msgType = MsgType.msgType2SocketType(chat.msgType),
                flag = chat.flag
            )
        )
        // The message is stored and shown right away, whatever the send result; its delivery state
        // changes later.
        chattingViewModel.saveMessage(chat)
        adapter?.insertMessageAtLast(chat)
    }

    //切换底部菜单
    fun toggleAction() {
        binding.llMenu.show(binding.llMenu.visibility != View.VISIBLE)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The customer-service chat has no report or blacklist menu.
        if (!isService) menu.add(Menu.NONE, R.id.menu_save, Menu.NONE, "更多")
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_save) return super.onOptionsItemSelected(item)
        // Position 0 reports; any other position toggles the blacklist, whose label follows
        // isBlack.
        PopUtil.createBottomSheetDialog(
            this,
            listOf("举报", if (chattingViewModel.isBlack) "移出黑名单" else "加入黑名单"),
            { position ->
                if (position == 0) chattingViewModel.startReport(this, appKey)
                else chattingViewModel.blackDeal(appKey)
            },
            true
        ).show()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The socket listener treats a registered key as an open chat; closing unregisters them.
        listOf(appKey, "msg_send_success", "msg_send_error", "msg_send_error_need_close_chat",
            "msg_send_need_alert", "customer_service_message").forEach {
            EventBus.instance.clearKey(it, this)
        }
        // Dismissed so the upload dialog does not outlive the activity's window.
        uploadDialog?.dismiss()
    }
}

/**
 * Picked pictures and videos are uploaded first; the upload result is what gets sent.
 */
internal fun dealImageAndVideoAfterGetMediaItemList(activity: ChatActivity, list: List<A_MediaItem>) {
    // Items are handled one by one; anything not typed as VIDEO is treated as a picture.
    list.forEach {
        if (it.typeA == A_MediaType.VIDEO) {
            activity.chattingViewModel.updateVideo(activity.newChat(MsgType.SELF_VIDEO.value, it.realFilePath))
        } else {
            activity.chattingViewModel.updatePicture(activity.newChat(MsgType.SELF_IMAGE.value, it.realFilePath))
        }
    }
}
