/*
 * Shows a swipe-to-refresh list of chat users whose data comes from ChatUserListViewModel through
 * LiveData. onViewCreated connects the refresh gesture, the refreshing flag and the user list to
 * the RecyclerView. It builds the adapter on the first list emission and reuses it afterwards.
 * onResume, while pageState is 0, re-registers the new-message event observer, reloads the list
 * and sends a socket message of type 4. Row callbacks either open ChatActivity or confirm and
 * delete a chat.
 */
package com.melsatix.core.ui.message.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melsatix.core.R
import com.melsatix.core.bean.SendSocketMessage
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.data.db.ChatUserInfo
import com.melsatix.core.data.net.socket.OkhttpWebSocketClient
import com.melsatix.core.databinding.FragmentChatListBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.BaseBindingAdapter
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.viewmodel.ChatUserListViewModel
import com.melsatix.core.viewmodel.ChatUserListViewModelFactory
import org.jetbrains.anko.support.v4.startActivity

//聊天用户列表
class ChatUserListFragment : Fragment() {
    private lateinit var binding: FragmentChatListBinding
    /**
     * Built through ChatUserListViewModelFactory and scoped to this fragment, so it keeps its
     * state across view recreation.
     */
    private val chatUserListViewModel by viewModels<ChatUserListViewModel> { ChatUserListViewModelFactory() }
    var chatUserListAdapter: BaseBindingAdapter<ChatUserInfo, *>? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        //每次重新加载数据
        if (chatUserListViewModel.pageState == 0) {
            // This runs on every resume while pageState is 0, so the key is cleared before a new
            // observer is tied to viewLifecycleOwner.
            EventBus.getInstance().clearKey("receive_new_user_message", viewLifecycleOwner)
            EventBus.getInstance().with<String>("receive_new_user_message")
                .observe(viewLifecycleOwner) {

                    // The string carried by the event is handed straight to getUserLabel.
                    chatUserListViewModel.getUserLabel(it)

                }
            chatUserListViewModel.queryChatUserList()
            OkhttpWebSocketClient.getInstance().send(SendSocketMessage<Any>(4))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.srlRefresh.setOnRefreshListener {
            chatUserListViewModel.queryChatUserList()
        }

        chatUserListViewModel.chatUserListRefreshing.observe(viewLifecycleOwner) {
            // Only false is written to the indicator. The spinner is started by the user's swipe,
            // and true values are ignored.
            if (!it)
                binding.srlRefresh.isRefreshing = it
        }
        chatUserListViewModel.chatUsesList.observe(viewLifecycleOwner) {
            // The first emission creates the adapter. Later emissions go through setData on the
            // existing one, which must be a ChatUserListAdapter for the cast to hold.
            if (binding.rvChat.adapter != null) {
                (binding.rvChat.adapter as ChatUserListAdapter).setData(it)
            } else {
                chatUserListAdapter = ChatUserListAdapter(it, { adapter, item, position ->
                    item.newCount = 0
                    adapter.notifyItemChanged(position)
                    chatUserListViewModel.removeNewNotice(item)
                    val intent = Pair("chat_name", item.nick)
                    val intent2 = Pair("chat_header", item.showHeader)
                    val intent1 =
                        Pair(
                            "chat_key",
                            if (item.userType == 1) CommonInfo.serKey else item.appKey
                        )
                    startActivity<ChatActivity>(
                        intent,
                        intent2,
                        intent1,
                        "user_type" to item.userType
                    )
                }, { adapter, item, position ->
                    PopUtil.createTextDialog(requireContext(), "删除", "删除该聊天吗？") { _, dialog ->
                        chatUserListViewModel.removeChatUser(item.appKey)
                        // The view model deletes by appKey, then the same row is removed from the
                        // adapter by position.
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        dialog.dismiss()
                    }.apply {
                        setOnDismissListener {
                            // This redraws the row on every dismissal, including a cancel.
                            adapter.notifyItemChanged(position)
                        }
                    }.show()
                })
                binding.rvChat.adapter = chatUserListAdapter
            }
        }
        EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed")
            .observe(viewLifecycleOwner) {
                // Only a true value triggers a reload.
                if (it)
                    chatUserListViewModel.queryChatUserList()
            }
    }

    companion object {
        /**
         * Lets Java callers use ChatUserListFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() =
            ChatUserListFragment()
    }

}
