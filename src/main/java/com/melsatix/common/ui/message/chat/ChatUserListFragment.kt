/*
 * Shows the chat partner list in a swipe-to-refresh recycler view, fed by LiveData from
 * ChatUserListViewModel. onViewCreated wires the refresh gesture and the observers. onResume,
 * while pageState is 0, re-registers the new-message listener, reloads the list and sends a socket
 * message of type 4. The adapter is built on the first list emission, and later emissions only
 * swap its data. Rows can open a chat, open a profile from the avatar, or be deleted after a
 * confirmation dialog.
 */
package com.melsatix.common.ui.message.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melsatix.common.R
import com.melsatix.common.bean.SendSocketMessage
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.ChatUserInfo
import com.melsatix.common.data.net.socket.OkhttpWebSocketClient
import com.melsatix.common.databinding.FragmentChatListBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.BaseBindingAdapter
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.viewmodel.ChatUserListViewModel
import com.melsatix.common.viewmodel.ChatUserListViewModelFactory

class ChatUserListFragment : Fragment() {

    private val chatUserListViewModel: ChatUserListViewModel by viewModels { ChatUserListViewModelFactory() }

    private lateinit var binding: FragmentChatListBinding

    private var chatUserListAdapter: BaseBindingAdapter<ChatUserInfo, *>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChatListBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This block runs on every resume while pageState stays 0, so it repeats each time the
        // fragment comes back to the foreground.
        if (chatUserListViewModel.pageState == 0) {
            // The key is cleared for this view's owner before observing again, because onResume
            // can run many times for one view.
            EventBus.instance.clearKey("receive_new_user_message", viewLifecycleOwner)
            EventBus.instance.with<String>("receive_new_user_message").observe(viewLifecycleOwner, {
                // Each string posted under this key is passed to getUserLabel.
                chatUserListViewModel.getUserLabel(it)
            })
            chatUserListViewModel.queryChatUserList()
            OkhttpWebSocketClient.instance.send(SendSocketMessage(4))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.srlRefresh.setColorSchemeResources(R.color.colorPrimary)
        binding.srlRefresh.setOnRefreshListener {
            chatUserListViewModel.queryChatUserList()
        }
        chatUserListViewModel.chatUserListRefreshing.observe(viewLifecycleOwner, {
            // Only false is applied to the spinner, because the swipe gesture itself starts it, so
            // a true value is ignored.
            if (!it)
                binding.srlRefresh.isRefreshing = it
        })
        chatUserListViewModel.chatUsesList.observe(viewLifecycleOwner, { data ->
            val adapter = binding.rvChat.adapter
            // On later emissions the existing adapter is cast and given the new list, and the cast
            // assumes rvChat only ever holds a ChatUserListAdapter.
            if (adapter != null) {
                (adapter as ChatUserListAdapter).setData(data)
            } else {
                chatUserListAdapter = ChatUserListAdapter(
                    data,
                    { bindingAdapter: ChatUserListAdapter, item: ChatUserInfo, position: Int ->
                        // The service row has no profile, so its avatar opens the chat as well.
                        if (item.userType == 1) openChat(bindingAdapter, item, position)
                        else OtherUserInfoActivity.start(requireActivity(), null, item.appKey, item.sex, item.nick)
                    },
                    ::openChat,
                    { bindingAdapter: ChatUserListAdapter, item: ChatUserInfo, position: Int ->
                        PopUtil.createTextDialog(
                            requireContext(),
                            "删除",
                            "删除该聊天吗？"
                        ) { _, dialog ->
                            chatUserListViewModel.removeChatUser(item.appKey)
                            // The view model drops the chat by appKey, and the shown list drops
                            // the item right away by building a new list without it.
                            bindingAdapter.setData(bindingAdapter.getData() - item)
                            dialog.dismiss()
                        }.apply {
                            // This runs on any dismissal, confirmed or not, so the row at the
                            // original position is redrawn either way.
                            setOnDismissListener {
                                bindingAdapter.notifyItemChanged(position)
                            }
                        }.show()
                    }
                )
                binding.rvChat.adapter = chatUserListAdapter
            }
        })

        // A true value reloads the list, and false is ignored.
        EventBus.instance.with<Boolean>("event_open_mask_auto_option_changed").observe(viewLifecycleOwner, {
            if (it) {
                chatUserListViewModel.queryChatUserList()
            }
        })
    }

    private fun openChat(bindingAdapter: ChatUserListAdapter, item: ChatUserInfo, position: Int) {
        // The unread count is cleared and the row redrawn before the view model is told, so the
        // badge goes away at once.
        item.newCount = 0
        bindingAdapter.notifyItemChanged(position)
        chatUserListViewModel.removeNewNotice(item)
        // Service rows, where userType is 1, chat under CommonInfo.serKey instead of their own
        // appKey.
        ChatHelper.chat(
            requireContext(),
            item.nick,
            item.getShowHeader(),
            if (item.userType == 1) CommonInfo.serKey else item.appKey,
            userType = item.userType
        )
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatUserListFragment()
    }
}
