/*
 * Shows a contact list backed by ContactViewModel, which onLoad also hands to the base class for
 * its loading status. subscribeUI wires pull-to-refresh to netLoad, registers
 * SeeViewModel.dealChat with this activity and seeViewModel, then observes dataList. The first
 * emission creates the ContactAdapter and attaches its click and load-more listeners; every later
 * emission goes to the adapter's setLoadData. Tapping a row's content or avatar opens the user's
 * profile, and tapping the chat icon passes the row's fields to seeViewModel.getChatNumber.
 */
package com.melsatix.core.ui.message.contact

import androidx.activity.viewModels
import com.melsatix.core.R
import com.melsatix.core.bean.ContactItem
import com.melsatix.core.databinding.ActivityContactBinding
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusViewBindingActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory

class ContactActivity : BaseStatusViewBindingActivity<ActivityContactBinding>() {
    override fun activityTitle() = "联系人"
    override fun getLayoutId(): Int = R.layout.activity_contact
    override fun onLoad(): BaseLoadingViewModel {
        return contactViewModel
    }

    private val contactViewModel by viewModels<ContactViewModel> {
        ContactViewModelFactory()
    }

    private val seeViewModel by viewModels<SeeViewModel> {
        SeeViewModelFactory()
    }

    override fun onBindAfter() {
    }

    override fun subscribeUI() {
        super.subscribeUI()

        binding.srl.setOnRefreshListener {
            contactViewModel.netLoad()
        }
        SeeViewModel.dealChat(this, this, seeViewModel)
        contactViewModel.dataList.observe(this) {
            // The adapter is null only on the first emission, so listeners are attached exactly
            // once.
            var adapter = binding.rv.adapter

            // The refresh spinner stops on every emission, failed loads included.
            binding.srl.isRefreshing = false
            // setLoadData decides between failure, appending a page and replacing the list.
            if (adapter != null) {
                (adapter as ContactAdapter).setLoadData(it)
            } else {
                // On first creation only the emission's data list is used; its load state and
                // load-more flag are not read.
                adapter = ContactAdapter(it.data)
                binding.rv.adapter = adapter
                adapter.setEmptyView(R.layout.empty_view)
                // The lambda's adapter parameter shadows the outer variable, and position indexes
                // its data list.
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.data[position] as ContactItem
                    when (view.id) {
                        // The content area and the avatar share one branch, so both open the
                        // profile.
                        R.ViewIds.cl_content,
                        R.ViewIds.iv_header,
                        -> {
                            OtherUserInfoActivity.start(this, item.id, sex = item.sex)
                        }

                        R.ViewIds.iv_chat -> {
                            seeViewModel.getChatNumber(
                                item.id,
                                item.appkey,
                                item.nick,
                                item.image_mask
                            )
                        }
                    }
                }

                // Paging requests go through getListData(true), while pull-to-refresh uses
                // netLoad.
                adapter.loadMoreModule.setOnLoadMoreListener {
                    contactViewModel.getListData(true)
                }
            }
        }
    }
}
