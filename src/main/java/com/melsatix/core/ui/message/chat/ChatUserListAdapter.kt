/*
 * Lists chat users in a RecyclerView, binding each item through the base binding adapter. It wires
 * each row's content and delete views to the two callbacks, passing the adapter, the item and its
 * position.
 */
package com.melsatix.core.ui.message.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.core.R
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.databinding.ItemChatListBinding
import com.melsatix.core.ui.adapter.BaseBindingAdapter

class ChatUserListAdapter(
    data: MutableList<ChatUserInfo>,
    val contentClickCB:  (ChatUserListAdapter,ChatUserInfo?, Int)->Unit,
    val deleteCB:  (ChatUserListAdapter,ChatUserInfo?, Int)->Unit
) : BaseBindingAdapter<ChatUserInfo, ItemChatListBinding>(data, R.layout.item_chat_list, 7) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        // Listeners are set again on every bind. The position passed is the one captured in the
        // closure at bind time.
        holder.itemView.findViewById<View>(R.id.cl_content).setOnClickListener {
            contentClickCB(this,item,position)
        }

        holder.itemView.findViewById<View>(R.id.tv_delete).setOnClickListener {
            deleteCB(this,item,position)
        }
    }

}
