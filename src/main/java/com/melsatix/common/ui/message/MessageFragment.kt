/*
 * Shows a two-page screen, chat user list at position 0 and notifications at position 1, in a
 * ViewPager2 whose selected page is kept in step with messageViewModel.index in both directions.
 * The index observer moves the pager, and the page callback writes the shown page back into the
 * index. Event-bus flags from outside set the index to switch pages. The notification view model
 * is shared across the activity and refreshed on every resume.
 */
package com.melsatix.common.ui.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.melsatix.common.R
import com.melsatix.common.databinding.FragmentMessageBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.FragmentByFgtAdapter
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import com.melsatix.common.ui.message.chat.ChatUserListFragment
import com.melsatix.common.ui.message.contact.ContactActivity
import com.melsatix.common.ui.message.notification.NotificationFragment
import com.melsatix.common.viewmodel.MessageViewModel
import com.melsatix.common.viewmodel.MessageViewModelFactory
import com.melsatix.common.viewmodel.NewNotificationLiveData
import com.melsatix.common.viewmodel.NotificationViewModel
import com.melsatix.common.viewmodel.NotificationViewModelFactory
import org.jetbrains.anko.internals.AnkoInternals

class MessageFragment : BaseXmlBindingFragment<FragmentMessageBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment = MessageFragment()
    }

    override val layoutId: Int = R.layout.fragment_message

    private val messageViewModel: MessageViewModel by viewModels(factoryProducer = { MessageViewModelFactory() })
    /**
     * Scoped to the host activity, so other fragments in the same activity see the same
     * notification state.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels { NotificationViewModelFactory() }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on first creation, so the new-notification state is
        // re-fetched when the user returns to this screen.
        notificationViewModel.getNewNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivContact.setOnClickListener {
            AnkoInternals.internalStartActivity(requireActivity(), ContactActivity::class.java, emptyArray())
        }

        // postValue hands the value to the main thread later, so if several posts land before it
        // runs, only the last one reaches the pager.
        EventBus.getInstance().with<Boolean>("jpush_jump_to_user_list").observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    messageViewModel.index.postValue(0)
                }
            })

        EventBus.getInstance().with<Boolean>("jpush_jump_to_notification").observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    messageViewModel.index.postValue(1)
                }
            })

        binding.newNotificationLiveData = NewNotificationLiveData

        binding.messageViewModel = messageViewModel

        val fragmentList = mutableListOf<Fragment>(
            ChatUserListFragment.newInstance(),
            NotificationFragment.newInstance()
        )

        // When setCurrentItem gets the page already shown, ViewPager2 does nothing, so the
        // write-back in onPageSelected does not loop forever.
        messageViewModel.index.observe(viewLifecycleOwner, {
            binding.vpChat.currentItem = it
        })

        // With swiping off, the page changes only through the index, for example from the
        // event-bus flags.
        binding.vpChat.isUserInputEnabled = false
        // With a limit of 2 and only two pages, neither page fragment is dropped when the other is
        // shown.
        binding.vpChat.offscreenPageLimit = 2
        binding.vpChat.adapter = FragmentByFgtAdapter(this, fragmentList)
        binding.vpChat.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                messageViewModel.index.value = position
            }
        })
    }
}
