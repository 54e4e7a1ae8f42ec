/*
 * Shows a RecyclerView list of chat partners, one ChatUserInfo per row, with three click targets
 * per row. Each bind wires the row's content area, avatar and delete button to a separate
 * caller-supplied callback. Each callback receives the adapter, the row's item and its position.
 */
package com.melsatix.common.ui.message.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.databinding.ItemChatListBinding
import com.melsatix.common.ui.adapter.BaseBindingAdapter
import com.melsatix.common.utilities.setStopFastClickListener

class ChatUserListAdapter(
    data: List<ChatUserInfo>,
    val headerClickCB: (ChatUserListAdapter, ChatUserInfo, Int) -> Unit,
    val contentClickCB: (ChatUserListAdapter, ChatUserInfo, Int) -> Unit,
    val deleteCB: (ChatUserListAdapter, ChatUserInfo, Int) -> Unit
) : BaseBindingAdapter<ChatUserInfo, ItemChatListBinding>(data, R.layout.item_chat_list, 7) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base class binds the item to the row layout first. The listeners are then reattached
        // on every bind, replacing those from a recycled row.
        super.onBindViewHolder(holder, position)
        // The item and the position are captured at bind time, and each callback receives them as
        // they were then.
        val data = getData()[position]

        holder.itemView.findViewById<View>(R.id.cl_content).setStopFastClickListener {
            contentClickCB(this, data, position)
        }
        holder.itemView.findViewById<View>(R.id.ivHeader).setStopFastClickListener {
            headerClickCB(this, data, position)
        }
        holder.itemView.findViewById<View>(R.id.tv_delete).setStopFastClickListener {
            deleteCB(this, data, position)
        }
    }
}
