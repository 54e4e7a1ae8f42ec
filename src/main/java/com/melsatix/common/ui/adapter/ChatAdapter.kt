/*
 * Shows a chat conversation as rows whose view type is the message's msgType. onCreateViewHolder
 * picks a text, image, video, audio, red-packet, gift or tip holder, and onBindViewHolder fills it
 * in. A row gets a time label if it is the first message or if it comes at least 5 minutes after
 * the last labelled one; the init block and both insertMessageAtLast overloads maintain
 * lastShowTime for this. Red-packet rows share two maps: redPacketDataMap caches task info by
 * packet ID and redPacketPosMap remembers where each packet was last bound, so fetched or changed
 * info can rebind just that row. Edited messages are located by flag, and some are also saved to
 * the chat repository on the application scope.
 */
package com.melsatix.common.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.melsatix.common.AtyWeb
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.bean.FindTaskListItem
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.Chat
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.event.LiveDataBus
import com.melsatix.common.ui.find.task.FgtConfirmTaskComplete
import com.melsatix.common.ui.find.task.FgtOne2OneTaskInfo
import com.melsatix.common.ui.find.task.RedPacketRepository
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.message.chat.ChatActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.message.chat.widget.ChatAudioManager
import com.melsatix.common.ui.message.gift.AnimationFromAssetsActivity
import com.melsatix.common.ui.message.gift.SendGift
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.utilities.fromJson
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.utilities.toJson
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.viewmodel.ChattingViewModel
import com.melsatix.common.viewmodel.InjectorFactory
import java.util.Date
import kotlinx.coroutines.launch
import solbevel.solution.dsl.drawable.ShapeBuilder

class ChatAdapter(
    private var data: MutableList<Chat>,
    internal val chattingViewModel: ChattingViewModel,
    private val selfImage: String,
    private var otherImage: String,
    internal val nick: String,
    private val userType: Int = 2
) : RecyclerView.Adapter<ChatAdapter.BaseChatHolder>() {

    /**
     * Both default avatars are fixed when the adapter is built, from CommonInfo.userInfo's sex
     * value and userType; later changes to either have no effect on them.
     */
    private val selfNormalIcon =
        if (CommonInfo.userInfo?.sex == 1) R.drawable.header_normal_man else R.drawable.header_normal_woman
    private val chatNormalIcon =
        if (userType == 4) R.drawable.customer_server_icon
        else {
            if (CommonInfo.userInfo?.sex == 1) R.drawable.header_normal_woman else R.drawable.header_normal_man
        }

    /**
     * Time of the last message that got a visible time label; an empty value means the next
     * message always gets one.
     */
    private var lastShowTime: String? = ""

    /**
     * Example: messages at 10:00, 10:03 and 10:06 label the first and the third. 10:03 is only 3
     * minutes after the labelled 10:00, and 10:06 is 6. A null difference from timeDiffMinutes
     * labels nothing.
     */
    init {
        data.forEach {
            if (lastShowTime.isNullOrEmpty()) {
                it.showTime = true
                lastShowTime = it.time
            } else {
                val diff = TimeUtil.timeDiffMinutes(lastShowTime!!, it.time)
                if (diff != null && diff >= 5L) {
                    it.showTime = true
                    lastShowTime = it.time
                }
            }
        }
    }

    /**
     * Swaps the other side's avatar URL and rebinds all rows, since every incoming row loads
     * otherImage.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun openMask(noMaskUrl: String) {
        otherImage = noMaskUrl
        notifyDataSetChanged()
    }

    /**
     * Posts the index of the last row to the ChatRvScrollPos bus key, or -1 when the list is
     * empty; the actual scrolling is left to an observer of that key.
     */
    fun scroll2Bottom() = LiveDataBus.with<Int>("ChatRvScrollPos").postValue(data.lastIndex)

    fun insertMessageAtLast(chat: Chat) {
        // The label decision is made before add, so showTime is already set when the new row is
        // bound.
        if (lastShowTime.isNullOrEmpty()) {
            chat.showTime = true
            lastShowTime = chat.time
        } else {
            val diff = TimeUtil.timeDiffMinutes(lastShowTime!!, chat.time)
            if (diff != null && diff >= 5L) {
                chat.showTime = true
                lastShowTime = chat.time
            }
        }

        data.add(chat)
        notifyItemInserted(data.lastIndex)
        scroll2Bottom()
    }

    fun insertMessageAtLast(chats: List<Chat>) {
        // start is taken before addAll so that the inserted range begins at the old size; 10 rows
        // plus 3 gives notifyItemRangeInserted(10, 3).
        val start = data.size
        chats.forEach {
            if (lastShowTime.isNullOrEmpty()) {
                it.showTime = true
                lastShowTime = it.time
            } else {
                val diff = TimeUtil.timeDiffMinutes(lastShowTime!!, it.time)
                if (diff != null && diff >= 5L) {
                    it.showTime = true
                    lastShowTime = it.time
                }
            }
        }
        data.addAll(chats)
        notifyItemRangeInserted(start, chats.size)
        scroll2Bottom()
    }

    fun changeMessage(chat: Chat) {
        var pos = -1
        // The reversed loop keeps overwriting pos, so it ends on the earliest row with a matching
        // flag; with no match nothing changes.
        for (i in data.indices.reversed()) {
            if (chat.flag == data[i].flag) pos = i
        }
        if (pos > -1) {
            data[pos] = chat
            notifyItemChanged(pos)
        }
    }

    fun getMessageByFlag(flag: String) = data.find { it.flag == flag }

    /**
     * Acts on the last row with this flag and sets its type to 2, the value that makes tv_status
     * visible in own text and image rows. The row is rebound even if its type was already 2.
     */
    fun markMessageErrorByFlag(flag: String) {
        val pos = data.indexOfLast { it.flag == flag }
        if (pos >= 0) {
            if (data[pos].type != 2) {
                data[pos].type = 2
            }
            notifyItemChanged(pos)
        }
    }

    /**
     * Also removes only the last matching row.
     */
    fun removeFailMessage(flag: String) {
        val pos = data.indexOfLast { it.flag == flag }
        if (pos >= 0) {
            data.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * Caches the info and rebinds only a packet row that has already been bound and so has an
     * entry in redPacketPosMap.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeTaskInfo(taskInfo: FindTaskListItem) {
        redPacketDataMap[taskInfo.id] = taskInfo
        redPacketPosMap[taskInfo.id]?.let {
            notifyItemChanged(it)
        }
    }

    fun getLastData() = data.lastOrNull()

    /**
     * Scans red-packet rows from both sides and parses each row's data as a RedBean. For a
     * matching packetID it drops the cached task info so the next bind fetches it again, replaces
     * the row through changeMessage, and stores the new JSON in the chat repository on the
     * application scope.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeRedChat(redBean: RedBean) {
        data.filter { chat -> chat.msgType == MsgType.SELF_RED.value || chat.msgType == MsgType.RED.value }
            .forEach {
                val bean = it.data.fromJson<RedBean>()
                if (bean.packetID == redBean.packetID) {
                    redPacketDataMap.remove(redBean.packetID)
                    val newChat = it.copy(data = redBean.toJson())
                    changeMessage(newChat)
                    MeetYouApplication.appScope.launch {
                        InjectorFactory.provideChatRepository().updateChat(newChat.flag, newChat.data)
                    }
                }
            }
    }

    /**
     * Filled by the fetch in onBindViewHolder, by changeTaskInfo and by task dialog callbacks;
     * changeRedChat removes entries.
     */
    internal val redPacketDataMap = mutableMapOf<String, FindTaskListItem>()
    /**
     * Position recorded on the most recent bind of each packet row.
     */
    private val redPacketPosMap = mutableMapOf<String, Int>()
    private val redPacketViewModel: RedPacketRepository by lazy { RedPacketRepository() }

    /**
     * Any msgType not listed here gets the illegal-tip layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        MsgType.TEXT.value -> OtherTextHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_other_text, parent, false)
        )
        MsgType.SELF_TEXT.value -> SelfTextHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_self_text, parent, false)
        )
        MsgType.IMAGE.value -> OtherImageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_other_image, parent, false)
        )
        MsgType.SELF_IMAGE.value -> SelfImageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_self_image, parent, false)
        )
        MsgType.VIDEO.value -> VideoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_video, parent, false)
        )
        MsgType.SELF_VIDEO.value -> VideoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_self_video, parent, false)
        )
        MsgType.AUDIO.value -> AudioHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_audio, parent, false)
        )
        MsgType.SELF_AUDIO.value -> AudioHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_audio_self, parent, false)
        )
        MsgType.RED.value -> RedHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_red_packet, parent, false)
        )
        MsgType.SELF_RED.value -> RedHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_red_packet_self, parent, false)
        )
        MsgType.GIFT.value -> GiftHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_gift, parent, false)
        )
        MsgType.SELF_GIFT.value -> GiftHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_gift_self, parent, false)
        )
        MsgType.TIP.value -> TipTextHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_tip, parent, false)
        )

        else -> IllegalTipTextHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_illegal_tip, parent, false)
        )
    }

    /**
     * The view type is the raw msgType, which is why onCreateViewHolder can switch on MsgType
     * values directly.
     */
    override fun getItemViewType(position: Int) = data[position].msgType

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseChatHolder, position: Int) {
        val chat = data[position]
        // Own messages are told apart only by a msgType above 1000.
        val areSelf = chat.msgType > 1000

        // Tip rows extend BaseChatHolder directly, so they get no time label and no avatar.
        if (holder is BaseChatWithTimeAndHeaderHolder) {
            val mTvTime = holder.tvTime
            mTvTime.visibility = if (chat.showTime) View.VISIBLE else View.GONE
            if (chat.showTime) {
                mTvTime.text = TimeUtil.formatTimeToFormat(chat.time)
            }
            if (areSelf) {
                Glide.with(holder.itemView.context)
                    .load(selfImage)
                    .circleCrop()
                    .placeholder(selfNormalIcon)
                    .error(selfNormalIcon)
                    .into(holder.ivHeader)
            } else {

                Glide.with(holder.itemView.context)
                    .load(otherImage)
                    .circleCrop()
                    .placeholder(chatNormalIcon)
                    .error(chatNormalIcon)
                    .into(holder.ivHeader)
                // Only when userType is 2 does the other side's avatar open the profile screen.
                // The context is cast to FragmentActivity, so the list must be hosted in one.
                if (userType == 2) {
                    holder.ivHeader.setStopFastClickListener {
                        with(it.context) {
                            OtherUserInfoActivity.start(
                                this as FragmentActivity,
                                null,
                                chat.appKey,
                                0,
                                nick,
                                false,
                                false
                            )
                        }
                    }
                }
            }
        }

        when (holder) {
            is SelfTextHolder -> {
                holder.tvStatus.isVisible = chat.type == 2
                holder.tvText.text = chat.data
            }
            is OtherTextHolder -> {
                // The text first appears with every #link# marker removed; the clickable version
                // below is built only for userType 4.
                holder.tvText.text = chat.data.replace("#link#", "")
                if (userType == 4) {

                    if (chat.data.contains("#link#")) {
                        val split = chat.data.split("#link#")

                        val ssb = SpannableStringBuilder()
                        // Example: "a#link#b#link#c" splits into a, b and c, and only b becomes a
                        // blue clickable span that opens AtyWeb with b as its address. Any other
                        // number of parts leaves the stripped plain text.
                        if (split.isNotEmpty() && split.size == 3) {

                            val ss0 = SpannableString(split[0])
                            ssb.append(ss0)

                            val ss1 = SpannableString(split[1])
                            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = Color.BLUE
                                }

                                override fun onClick(widget: View) {
                                    AtyWeb.start("", ss1.toString())
                                }
                            }
                            ss1.setSpan(clickableSpan, 0, ss1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            ssb.append(ss1)

                            val ss2 = SpannableString(split[2])
                            ssb.append(ss2)

                            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
                            holder.tvText.movementMethod = LinkMovementMethod.getInstance()
                            holder.tvText.text = ssb
                        }
                    }
                }

            }
            is SelfImageHolder -> {
                // Shown only for type 2, the value that markMessageErrorByFlag sets.
                holder.tvStatus.isVisible = chat.type == 2
                Glide.with(holder.itemView.context)
                    .load(chat.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10))
                    .into(holder.ivPicture)

                // Opens the same single-picture viewer as the incoming image branch, using the
                // clicked view's context.
                holder.ivPicture.setStopFastClickListener {

                    with(it.context) {
                        MediaViewer.with(this)
                            .setDataList((mutableListOf(ViewerItem(1, chat.data))))
                            .setCurrent(0)
                            .show()
                    }
                }
            }
            is OtherImageHolder -> {
                Glide.with(holder.itemView.context)
                    .load(chat.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10))
                    .into(holder.ivPicture)


                holder.ivPicture.setStopFastClickListener {

                    // The viewer gets this one picture, so it opens at index 0.
                    with(holder.ivPicture.context) {
                        MediaViewer.with(this)
                            .setDataList((mutableListOf(ViewerItem(1, chat.data))))
                            .setCurrent(0)
                            .show()
                    }
                }
            }
            is VideoHolder -> {
                Glide.with(holder.itemView.context)
                    .load(chat.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .centerCrop()
                    .transform(GlideRoundTransform(10))
                    .into(holder.iv)

                // fl is nullable, so a video layout without it gets no tap handler. The viewer is
                // told which side sent the video and is allowed to play it.
                holder.fl?.setStopFastClickListener {

                    with(it.context) {
                        MediaViewer.with(this)
                            .setDataList((mutableListOf(ViewerItem(2, chat.data))))
                            .setCurrent(0)
                            .setAreSelf(areSelf)
                            .setCanPlay(true)
                            .show()
                    }
                }
            }
            is AudioHolder -> {
                // data holds JSON for ChatActivity.ChatAudioBean. The icon rests on a static frame
                // until it is tapped.
                val bean = chat.data.fromJson<ChatActivity.ChatAudioBean>()
                val ivAudio = holder.iv
                if (areSelf) {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3)
                } else {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3)
                }
                holder.tvDuration.text = "${bean.duration}s"

                // A tap switches to an animation-list drawable, which the cast below requires,
                // starts it and plays bean.url. The completion callback restores the static frame
                // and releases ChatAudioManager.
                holder.flRoot?.setStopFastClickListener {
                    if (areSelf) {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list)
                    } else {
                        ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list)
                    }
                    val anim = ivAudio.background as AnimationDrawable
                    anim.start()

                    with(holder.itemView.context) {
                        ChatAudioManager.playSound(this, bean.url) {
                            if (areSelf) {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_right_3)
                            } else {
                                ivAudio.setBackgroundResource(R.drawable.audio_animation_list_left_3)
                            }
                            ChatAudioManager.release()
                        }
                    }
                }
            }

            is RedHolder -> {
                val bean = chat.data.fromJson<RedBean>()
                // A packet counts as complete if the message says so or if ChatHelper's complete
                // set holds its ID.
                var isCompleteBySend = bean.isComplete
                if (!isCompleteBySend) {
                    isCompleteBySend = ChatHelper.getRedCompleteSet().contains(bean.packetID)
                }

                bean.isComplete = isCompleteBySend

                val id = bean.packetID
                // The position is recorded before the cache check so that changeTaskInfo can find
                // this row even while its info is still loading.
                redPacketPosMap[id] = position
                val item = redPacketDataMap[id]
                if (null == item) {
                    holder.tvDes.text = "请稍后"
                    holder.tvRedStatus.text = "请稍后"
                    // An empty listener replaces any handler left from a recycled row while info
                    // loads; the callback caches the result and rebinds this position.
                    holder.fl?.setStopFastClickListener { }
                    redPacketViewModel.getInfo(bean.packetID) {
                        redPacketDataMap[id] = it
                        notifyItemChanged(position)
                    }
                } else {

                    holder.tvDes.text = "${item.money} 任务红包"

                    // The first true condition wins. For example, a packet that is both out of
                    // money and over time shows the money-out text, and not-done is checked before
                    // everything else.
                    holder.tvRedStatus.text = when {
                        item.isNotComplete -> "未做任务"
                        !areSelf && item.isGetMoney -> "我领取了该任务红包"
                        item.isPackageMoneyOut -> "红包已被领取"
                        item.isPackageOverTime -> "红包已过期"
                        item.isBlocked || item.isReviewFailed -> "红包内容不合规"
                        item.isInReview -> "审核中"
                        else -> "红包待领取"
                    }
                    // The used-up background covers every taken, finished, expired, rejected or
                    // not-done state; in-review and pending packets keep the normal one.
                    holder.fl?.setBackgroundResource(
                        if (item.isGetMoney || item.isPackageMoneyOut || item.isPackageOverTime || item.isBlocked || item.isReviewFailed || item.isNotComplete)
                            R.drawable.icon_find_task_package_yet
                        else
                            R.drawable.icon_find_task_package)
                    // Own packets always open the confirm dialog. For the other side's packets, in
                    // review, blocked or over time only show a toast; otherwise the info dialog's
                    // callback caches the returned info and rebinds the row.
                    holder.fl?.setStopFastClickListener {
                        if (areSelf) {
                            FgtConfirmTaskComplete.startFromAty(it.context, item, bean)
                        } else {
                            if (item.isInReview || item.isBlocked || item.isPackageOverTime) {
                                Toast.makeText(it.context, "红包不可领取", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                FgtOne2OneTaskInfo.startFromAty(it.context, item, chat.appKey, bean.isComplete || isCompleteBySend,
                                    chattingViewModel) { info ->
                                    redPacketDataMap[id] = info
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }

                // The check prompt is only for own packets whose info is already cached.
                if (item != null && areSelf) {
                    val getTime = ChatHelper.getRedGetTime(bean.packetID)
                    val diffTime = System.currentTimeMillis() - getTime
                    // more than one day since the packet was taken
                    val isOverTime = getTime > 0 && diffTime > 86400000L

                    // Example: a getTime of 0 hides it. A packet taken 25 hours ago that is out of
                    // money and not yet confirmed shows it, since 90,000,000 ms exceeds
                    // 86,400,000.
                    holder.flCheck?.show(isOverTime && item.isPackageMoneyOut && !bean.isConfirm)
                    holder.flCheck?.setStopFastClickListener {
                        // On the confirm result, the updated bean is sent over the socket only
                        // when it is both complete and confirmed. Then the row is replaced, saved
                        // and rebound.
                        FgtConfirmTaskComplete.startFromAty(it.context, item, bean) { taskBean ->
                            val newChat = chat.copy(data = taskBean.toJson())
                            if (taskBean.isComplete && taskBean.isConfirm) {
                                val msgType = MsgType.msgType2SocketType(newChat.msgType)
                                val socketMessage = SendSocketMessage(2, to = newChat.appKey, data = newChat.data, msgEditByUser = false, msgType = msgType, flag = newChat.flag)
                                OkhttpWebSocketClient.getInstance().send(socketMessage)
                            }
                            changeMessage(newChat)
                            MeetYouApplication.appScope.launch {
                                InjectorFactory.provideChatRepository().updateChat(chat.flag, newChat.data)
                                notifyItemChanged(position)
                            }
                        }
                    }
                    holder.tvCheck?.text = "对方在${TimeUtil.dateFormatTime(Date(getTime))}领取的任务红包是否已完成 >"
                } else {
                    holder.flCheck?.show(false)
                }
            }
            is GiftHolder -> {
                // The gift icon comes from assets/gift/<svgName>.png through Coil's load, and a
                // tap plays the named animation.
                val bean = chat.data.fromJson<SendGift.SendGiftBean>()
                val svgName = bean.svgName
                val name = bean.name
                holder.ivGift.load("file:///android_asset/gift/${svgName}.png")
                holder.tvName.text = name
                holder.fl?.setStopFastClickListener {
                    AnimationFromAssetsActivity.start(svgName)
                }
                // tv_replay appears only on the other side's gifts and only when
                // CommonInfo.isWoman is true.
                holder.tvReplay?.show(!areSelf && CommonInfo.isWoman)
            }

            is TipTextHolder -> {
                holder.tvTip.text = chat.data
            }
            is IllegalTipTextHolder -> {
                holder.tvTip.text = chat.data
            }
        }
    }

    /**
     * Stored as JSON in a red-packet message's data; changeRedChat and the confirm callback write
     * new versions back with toJson.
     */
    data class RedBean(
        val packetID: String = "",//红包ID
        var isComplete: Boolean = false,//是否已完成-用于接收方
        var isConfirm: Boolean = false,//是否已确认-用于发送方
    )

    open class BaseChatHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    open class BaseChatWithTimeAndHeaderHolder(itemView: View) : BaseChatHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tvTime)
        val ivHeader: ImageView = itemView.findViewById(R.id.ivIcon)
    }

    inner class OtherTextHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val tvText: TextView = itemView.findViewById(R.id.tvText)
    }

    inner class SelfTextHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val tvText: TextView = itemView.findViewById(R.id.tvText)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)

    }

    inner class OtherImageHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.ivPicture)
    }

    inner class SelfImageHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val ivPicture: ImageView = itemView.findViewById(R.id.ivPicture)
        val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
    }

    inner class VideoHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val iv: ImageView = itemView.findViewById(R.id.iv_pic)
        val fl: FrameLayout? = itemView.findViewById(R.id.fl)
    }

    inner class AudioHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        /**
         * The rounded background is built once when the holder is created, not on every bind.
         */
        val flRoot: FrameLayout? = itemView.findViewById<FrameLayout?>(R.id.fl)
            ?.also {
                ShapeBuilder().apply { solid("#FFFFFFFF"); corner(25f) }.build().also { bg -> it.background = bg }
            }
        val iv: ImageView = itemView.findViewById(R.id.iv)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    }

    inner class RedHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val fl: FrameLayout? = itemView.findViewById(R.id.fl)

        val tvDes: TextView = itemView.findViewById(R.id.tv_des)
        val tvRedStatus: TextView = itemView.findViewById(R.id.tv_red_status)

        val flCheck: FrameLayout? = itemView.findViewById<FrameLayout?>(R.id.fl_check)
            ?.also {
                ShapeBuilder().apply { solid("#FFFFFFFF"); corner(26f) }.build().also { bg -> it.background = bg }
            }

        val tvCheck: TextView? = itemView.findViewById(R.id.tv_check)
    }

    inner class GiftHolder(itemView: View) : BaseChatWithTimeAndHeaderHolder(itemView) {
        val fl: FrameLayout? = itemView.findViewById<FrameLayout?>(R.id.fl)
            ?.also {
                ShapeBuilder().apply { stroke("#FFE3C07A", 1.5f); solid("#ffffffff"); corner(8f) }.build()
                    .also { bg -> it.background = bg }
            }
        val ivGift: ImageView = itemView.findViewById(R.id.iv_gift)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)

        val tvReplay: TextView? = itemView.findViewById(R.id.tv_replay)
    }

    inner class TipTextHolder(itemView: View) : BaseChatHolder(itemView) {
        val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
    }

    /**
     * Fallback holder for any msgType that onCreateViewHolder does not list.
     */
    inner class IllegalTipTextHolder(itemView: View) : BaseChatHolder(itemView) {
        val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
    }

}

/**
 * Same key string that scroll2Bottom posts to.
 */
const val ChatRvScrollPos = "ChatRvScrollPos"
