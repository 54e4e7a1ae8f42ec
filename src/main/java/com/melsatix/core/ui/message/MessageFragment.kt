/*
 * Shows a two-page message screen, with chats on page 0 and notifications on page 1, and keeps the
 * selected page in step with `messageViewModel.index`. Push events, the page-change callback and
 * the index observer all go through that one value. New notifications are requested again each
 * time the fragment resumes.
 */
package com.melsatix.core.ui.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.core.R
import com.melsatix.core.databinding.FragmentMessageBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.FragmentByFgtAdapter
import com.melsatix.core.ui.base.BaseFragment
import com.melsatix.core.ui.message.chat.ChatUserListFragment
import com.melsatix.core.ui.message.contact.ContactActivity
import com.melsatix.core.ui.message.notification.NotificationFragment
import com.melsatix.core.viewmodel.MessageViewModel
import com.melsatix.core.viewmodel.MessageViewModelFactory
import com.melsatix.core.viewmodel.NewNotificationLiveData
import com.melsatix.core.viewmodel.NotificationViewModel
import com.melsatix.core.viewmodel.NotificationViewModelFactory
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.startActivity
import androidx.fragment.app.Fragment

class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    private val messageViewModel: MessageViewModel by viewModels { MessageViewModelFactory() }
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * `messageViewModel` belongs to this fragment alone.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels { NotificationViewModelFactory() }

    override val layoutId: Int = R.layout.fragment_message

    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment = MessageFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first creation.
        notificationViewModel.getNewNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivContact.setOnClickListener {
            requireActivity().startActivity<ContactActivity>()
        }
        // A `true` event jumps to the chat list (index 0); `false` is ignored.
        EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list")
            .observe(viewLifecycleOwner, {
                if (it) {
                    // `postValue` delivers on the main thread later, and if several posts come
                    // before delivery, only the last is dispatched.
                    messageViewModel.index.postValue(0)
                }
            })
        EventBus.getInstance().with<Boolean>("jpush_jump_to_notification")
            .observe(viewLifecycleOwner, {
                if (it) {
                    messageViewModel.index.postValue(1)
                }
            })

        binding.newNotificationLiveData = NewNotificationLiveData
        binding.messageViewModel = messageViewModel

        val fragmentList = mutableListOf<Fragment>(
            ChatUserListFragment.newInstance(),
            NotificationFragment.newInstance(),
        )
        // Moves the pager to whatever index is set, including indexes set before the pager is
        // configured below.
        messageViewModel.index.observe(viewLifecycleOwner, {
            binding.vpChat.currentItem = it
        })
        // With swiping off, the page changes only when something writes `index`.
        binding.vpChat.isUserInputEnabled = false
        // With only two pages, this keeps both page fragments alive once created.
        binding.vpChat.offscreenPageLimit = 2
        binding.vpChat.adapter = FragmentByFgtAdapter(this, fragmentList)
        binding.vpChat.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Feeds the page actually shown back into `index` so the two stay aligned.
                messageViewModel.index.value = position
            }
        })

    }
}
