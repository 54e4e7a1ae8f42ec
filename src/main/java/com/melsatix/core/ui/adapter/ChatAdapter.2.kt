/*
 * Adapts a mutable list of Chat records to a RecyclerView, showing text and image bubbles for both
 * sides plus tip and illegal-tip rows. The constructor and both insert methods share lastShowTime
 * and flag a message to show a time header when it comes at least 5 minutes after the last flagged
 * one. Inserts either re-sort the whole list by time and refresh everything, or notify only the
 * appended rows; either way they then post the last index to LiveDataBus under "ChatRvScrollPos".
 * Flag-based methods find a message to replace, mark as failed (type 2) or remove, and
 * onBindViewHolder picks what to draw from the holder subclass chosen by msgType.
 */
package com.melsatix.core.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.core.AtyWeb
import com.melsatix.core.R
import com.melsatix.core.bean.MsgType
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.Chat
import com.melsatix.core.event.LiveDataBus
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import com.melsatix.core.utilities.TimeUtil

/**
 * 在线客服、私聊
 */
class ChatAdapter(
        private var data:MutableList<Chat>,
        private val selfImage:String, private var otherImage:String, private val nick:String,
        private val userType:Int = 2) : RecyclerView.Adapter<ChatAdapter.BaseChatHolder>()
{
    /**
     * Time of the last message flagged to show its time. The constructor and both insert methods
     * read and advance it; while it is null or empty, the next message is always flagged.
     */
    private var lastShowTime: String? = ""
    private val selfNormalIcon:Int  // 我的默认icon，按性别选择
    /**
     * Fallback avatar for the other side: the customer-service icon when userType is 4, otherwise
     * the default icon for the sex opposite the current user's (sex 1 gives the woman icon).
     */
    private val chatNormalIcon:Int
    /**
     * 与上一次显示的时间间隔不少于5分钟时，显示时间
     */
    init
    {
        // Flags are set in list order, each compared with the last flagged time. For example,
        // 10:00, 10:03 and 10:06 flag 10:00, skip 10:03 (3 minutes), then flag 10:06 (6 minutes
        // after 10:00). A null difference leaves the message unflagged and lastShowTime unchanged.
        for(i in 0..(data.size - 1))
        {
            val chat = data[i]
            if(lastShowTime.isNullOrEmpty())
            {
                chat.showTime = true
                lastShowTime = chat.time
            }
            else
            {
                val showTime = TimeUtil.timeDiffMinutes(lastShowTime!!, chat.time)
                if(showTime != null && showTime >= 5)
                {
                    chat.showTime = true
                    lastShowTime = chat.time
                }
            }
        }
        // Sex 1 picks the man icon; a null userInfo or any other value falls through to the woman
        // icon.
        selfNormalIcon = when(CommonInfo.userInfo?.sex)
        {
            1-> R.drawable.header_normal_man
            else-> R.drawable.header_normal_woman
        }
        chatNormalIcon = when(userType)
        {
            4-> R.drawable.customer_server_icon
            else->
            {
                when(CommonInfo.userInfo?.sex)
                {
                    1-> R.drawable.header_normal_woman
                    else-> R.drawable.header_normal_man
                }
            }
        }
    }

    /**
     * 更新对方头像
     */
    fun openMask(noMaskUrl:String)
    {
        // Every "other" row binds otherImage at bind time, so the whole list is refreshed to
        // reload those avatars.
        this.otherImage = noMaskUrl
        notifyDataSetChanged()
    }


    // 按照时间顺序排列
    private fun sortMsgByTime()
    {
        // Lists of zero or one item skip sorting but are still refreshed. Kotlin's sortBy is
        // stable, so messages with equal times keep their insertion order.
        if(data.size > 1)
        {
            data.sortBy { TimeUtil.stringToLong(it.time) }
        }
        notifyDataSetChanged()
    }

    // 滚动到最后一条消息
    fun scroll2Bottom()
    {
        // Posts data.lastIndex, which is -1 when the list is empty.
        LiveDataBus.with("ChatRvScrollPos").postValue(data.lastIndex)
    }

    /**
     * The time flag is computed against lastShowTime before any sorting, so it reflects arrival
     * order even if sorting then moves the message earlier.
     */
    fun insertMessageAtLast(chat:Chat, sortByTime:Boolean = true)
    {
        if(lastShowTime.isNullOrEmpty())
        {
            chat.showTime = true
            lastShowTime = chat.time
        }
        else
        {
            val showTime = TimeUtil.timeDiffMinutes(lastShowTime!!, chat.time)
            if(showTime != null && showTime >= 5)
            {
                chat.showTime = true
                lastShowTime = chat.time
            }
        }
        data.add(chat)
        if(sortByTime)
        {
            sortMsgByTime()
        }
        else
        {
            // The message was appended, so its row is the last index.
            notifyItemInserted(data.lastIndex)
        }
        scroll2Bottom()
    }
    fun insertMessageAtLast(chats:List<Chat>, sortByTime:Boolean = true)
    {
        // Captured before addAll so the range notification starts at the first new row: with 10
        // existing rows and 3 new ones it becomes notifyItemRangeInserted(10, 3).
        val positionStart = data.size
        for(i in 0..(chats.size - 1))
        {
            val temp = chats[i]
            if(lastShowTime.isNullOrEmpty())
            {
                temp.showTime = true
                lastShowTime = temp.time
            }
            else
            {
                val showTime = TimeUtil.timeDiffMinutes(lastShowTime!!, temp.time)
                if(showTime != null && showTime >= 5)
                {
                    temp.showTime = true
                    lastShowTime = temp.time
                }
            }
        }
        data.addAll(chats)
        if(sortByTime)
        {
            sortMsgByTime()
        }
        else
        {
            notifyItemRangeInserted(positionStart, chats.size)
        }
        scroll2Bottom()
    }

    /**
     * 按flag查找并替换消息
     */
    fun changeMessage(chat: Chat)
    {
        var position = -1
        // The loop runs from the end down to 0 without breaking, so position ends at the lowest
        // index with a matching flag.
        for(i in data.size - 1 downTo 0)
        {
            val temp = data[i]
            if(chat.flag == temp.flag)
            {
                position = i
            }
        }
        if(position > -1)
        {
            // The passed object replaces the old one whole, so its own showTime and type are what
            // the row binds next.
            data[position] = chat
            notifyItemChanged(position)
        }
    }

    fun getMessageByFlag(flag:String):Chat?
    {
        // filter scans the whole list; the first match in list order is returned, or null if none.
        val result = data.filter { it.flag == flag }
        if(result.isNotEmpty())
        {
            return result[0]
        }
        return null
    }

    /**
     * 发送失败
     */
    fun markMessageErrorByFlag(flag:String)
    {
        var position = -1
        // This forward loop has no break, so position ends at the last index with a matching flag.
        for(i in 0..(data.size - 1))
        {
            if(data[i].flag == flag)
            {
                position = i
            }
        }
        if(position >= 0)
        {
            if(data[position].type != 2)
            {
                // Type 2 is what the self holders test to show tv_status. The row is notified even
                // when the type was already 2.
                data[position].type = 2
            }
            notifyItemChanged(position)
        }
    }

    /**
     * 删除数据
     */
    fun removeFailMessage(flag:String)
    {
        // Only the last matching row is removed, and lastShowTime is not changed by a removal.
        var position = -1
        for(i in 0..(data.size - 1))
        {
            if(data[i].flag == flag)
            {
                position = i
            }
        }
        if(position >= 0)
        {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getLastData():Chat?
    {
        return if(data.isEmpty()) null else data.last()
    }




    /**
     * Maps each MsgType value to its layout and holder; any view type that matches none of them
     * gets the illegal-tip layout.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):BaseChatHolder
    {
        val viewHolder = when
        {
            viewType == MsgType.OTHER_IMAGE.value ->
            {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_other_image, parent, false)
                OtherImageHolder(view)
            }
            viewType == MsgType.OTHER_TEXT.value ->
            {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_other_text, parent, false)
                OtherTextHolder(view)
            }
            viewType == MsgType.SELF_IMAGE.value ->
            {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.item_chat_self_image, parent, false)
                SelfImageHolder(view)
            }
            viewType == MsgType.SELF_TEXT.value ->
            {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_self_text, parent, false)
                SelfTextHolder(view)
            }
            viewType == MsgType.TIP.value ->
            {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_tip, parent, false)
                TipTextHolder(view)
            }
            else ->
            {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_illegal_tip, parent, false)
                IllegalTipTextHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * The view type is the Chat's msgType, so it must match the MsgType values tested in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position:Int):Int
    {
        return data[position].msgType
    }

    override fun getItemCount():Int
    {
        return data.size
    }

    override fun onBindViewHolder(holder:BaseChatHolder, position:Int)
    {
        // The item is read through holder.adapterPosition rather than the position parameter.
        val item = data[holder.adapterPosition]
        if(holder is BaseChatWithTimeAndHeaderHolder)
        {
            // Visibility is set on every bind, in both directions, because holders are recycled
            // and would otherwise keep a previous row's header.
            holder.tvTime.visibility = if(item.showTime) View.VISIBLE else View.GONE
            if(item.showTime)
            {
                // Text is set only when the header is visible; a hidden header may still hold
                // stale text.
                holder.tvTime.text = TimeUtil.formatTimeToFormat(item.time)
            }
        }
        if(holder is SelfTextHolder)
        {
            // Status is shown only for a failed send (type 2) and hidden otherwise.
            holder.tvStatus.visibility = if(item.type == 2) View.VISIBLE else View.GONE
            holder.tvText.text = item.data

            // The self avatar always comes from selfImage, with the sex-based icon as placeholder
            // and on error.
            Glide.with(holder.itemView.context)
                    .load(selfImage)
                    .circleCrop()
                    .placeholder(selfNormalIcon)
                    .error(selfNormalIcon)
                    .into(holder.ivHeader)
        }
        else if(holder is SelfImageHolder)
        {
            holder.tvStatus.visibility = if(item.type == 2) View.VISIBLE else View.GONE
            // Image messages load the picture URL held in item.data, with rounded corners and
            // normal_empty as placeholder and on error.
            Glide.with(holder.itemView.context)
                    .load(item.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10))
                    .into(holder.ivPicture)
            // The viewer gets a one-item list, so the current index is that single item.
            holder.ivPicture.setOnClickListener {
                val list = mutableListOf(ViewerItem(1, item.data))
                MediaViewer.with(holder.ivPicture.context).setDataList(list)
                        .setCurrent(0).show()
            }

            Glide.with(holder.itemView.context)
                    .load(selfImage)
                    .circleCrop()
                    .placeholder(selfNormalIcon)
                    .error(selfNormalIcon)
                    .into(holder.ivHeader)
        }
        else if(holder is OtherTextHolder)
        {
            // The markers are stripped for plain display. For userType 4, this text is replaced by
            // the spanned version below when the markers split it into exactly three parts.
            holder.tvText.text = item.data.replace("#link#","")

            // The profile click is wired only for userType 2; it opens the other user with this
            // item's appKey and the adapter's nick.
            if(userType == 2)
            {
                holder.ivHeader.setOnClickListener {
                    // The view's context is cast to FragmentActivity, so the list must be hosted
                    // in one.
                    OtherUserInfoActivity.start(it.context as FragmentActivity,
                            appKey = item.appKey, nickname = nick)
                }
            }
            // The other side's avatar uses otherImage, which openMask can replace.
            Glide.with(holder.itemView.context)
                    .load(otherImage)
                    .circleCrop()
                    .placeholder(chatNormalIcon)
                    .error(chatNormalIcon)
                    .into(holder.ivHeader)

            if(userType == 4)
            {
                if(item.data.contains("#link#"))
                {
                    // For example, "A#link#B#link#C" splits into ["A", "B", "C"], and only "B"
                    // becomes clickable. Any other number of markers gives a size other than 3, so
                    // the plain text set above stays.
                    val list = item.data.split("#link#")
                    val sb = SpannableStringBuilder()
                    if(list.isNotEmpty()&&list.size==3)
                    {
                        val span1 = SpannableString(list[0])
                        sb.append(span1)

                        val span2 = SpannableString(list[1])
                        span2.setSpan(object:ClickableSpan()
                        {
                            override fun onClick(widget:View)
                            {
                                // Opens AtyWeb with an empty first argument and the clickable
                                // middle segment's text as the second.
                                AtyWeb.start("",span2.toString())
                            }
                            override fun updateDrawState(ds: TextPaint)
                            {
                                super.updateDrawState(ds)
                                // The color is set after super so blue replaces the default link
                                // color.
                                ds.setColor(Color.BLUE)
                            }
                        },0,span2.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        sb.append(span2)

                        val span3 = SpannableString(list[2])
                        sb.append(span3)
                        // Without LinkMovementMethod the TextView does not pass taps to the
                        // ClickableSpan.
                        holder.tvText.movementMethod= LinkMovementMethod.getInstance()
                        holder.tvText.text = sb
                    }
                }
            }
        }
        else if(holder is OtherImageHolder)
        {
            Glide.with(holder.itemView.context)
                    .load(item.data)
                    .placeholder(R.drawable.normal_empty)
                    .error(R.drawable.normal_empty)
                    .transform(GlideRoundTransform(10))
                    .into(holder.ivPicture)
            // Tapping opens MediaViewer on a one-item list holding this picture, at index 0.
            holder.ivPicture.setOnClickListener {
                val list = mutableListOf(ViewerItem(1, item.data))
                MediaViewer.with(holder.ivPicture.context).setDataList(list)
                        .setCurrent(0).show()
            }

            // Other-side image rows load the same avatar and fallback as other-side text rows.
            Glide.with(holder.itemView.context)
                    .load(otherImage)
                    .circleCrop()
                    .placeholder(chatNormalIcon)
                    .error(chatNormalIcon)
                    .into(holder.ivHeader)
            if(userType == 2)
            {
                holder.ivHeader.setOnClickListener {
                    OtherUserInfoActivity.start(it.context as FragmentActivity,
                            appKey = item.appKey, nickname = nick)
                }
            }
        }
        else if(holder is TipTextHolder)
        {
            // Tip rows have no time header or avatar; they show only item.data.
            holder.tvTip.text = item.data
        }
        else if(holder is IllegalTipTextHolder)
        {
            holder.tvTip.text = item.data
        }
    }

    /**
     * Base for all rows; the tip holders extend it directly, so they skip the time and avatar
     * views.
     */
    open class BaseChatHolder(itemView: View):RecyclerView.ViewHolder(itemView)
    /**
     * findViewById runs at construction, so every layout used with this holder must contain tvTime
     * and ivIcon or building the holder fails.
     */
    open class BaseChatWithTimeAndHeaderHolder(itemView: View):BaseChatHolder(itemView)
    {
        val tvTime:TextView = itemView.findViewById(R.id.tvTime)
        val ivHeader:ImageView = itemView.findViewById(R.id.ivIcon)
    }

    inner class OtherTextHolder(itemView: View):BaseChatWithTimeAndHeaderHolder(itemView)
    {
        val tvText:TextView = itemView.findViewById(R.id.tvText)
    }
    inner class OtherImageHolder(itemView: View):BaseChatWithTimeAndHeaderHolder(itemView)
    {
        val ivPicture:ImageView = itemView.findViewById(R.id.ivPicture)
    }

    inner class SelfImageHolder(itemView: View):BaseChatWithTimeAndHeaderHolder(itemView)
    {
        val ivPicture:ImageView = itemView.findViewById(R.id.ivPicture)
        /**
         * Shown only when the message's type is 2.
         */
        val tvStatus:TextView = itemView.findViewById(R.id.tv_status)
    }
    inner class SelfTextHolder(itemView: View):BaseChatWithTimeAndHeaderHolder(itemView)
    {
        val tvText:TextView = itemView.findViewById(R.id.tvText)
        /**
         * Shown only when the message's type is 2, as with the image holder.
         */
        val tvStatus:TextView = itemView.findViewById(R.id.tv_status)
    }


    inner class TipTextHolder(itemView: View):BaseChatHolder(itemView)
    {
        val tvTip:TextView = itemView.findViewById(R.id.tv_tip)
    }
    inner class IllegalTipTextHolder(itemView: View):BaseChatHolder(itemView)
    {
        /**
         * Uses the same tv_tip id as TipTextHolder, and the two are bound the same way.
         */
        val tvTip:TextView = itemView.findViewById(R.id.tv_tip)
    }

}
