/*
 * Shows a pull-to-refresh contact list backed by ContactViewModel, and sends chat requests through
 * SeeViewModel. The first dataList emission builds a ContactAdapter and wires its clicks and
 * load-more. Each later emission is passed to ContactAdapter.setLoadData. Pulling to refresh
 * reloads page 0 through netLoad, and reaching the end of the list asks for the next page with
 * getListData(true).
 */
package com.melsatix.common.ui.message.contact

import androidx.activity.viewModels
import com.melsatix.common.R
import com.melsatix.common.databinding.ActivityContactBinding
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusViewBindingActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory

class ContactActivity : BaseStatusViewBindingActivity<ActivityContactBinding>() {

    private val contactViewModel: ContactViewModel by viewModels { ContactViewModelFactory() }
    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    override fun activityTitle() = "联系人"

    override fun getLayoutId() = R.layout.activity_contact

    override fun onBindAfter() {
    }

    /**
     * Gives the base class the view model whose loading state it follows.
     */
    override fun onLoad(): BaseLoadingViewModel = contactViewModel
    override fun subscribeUI() {
        super.subscribeUI()
        binding.srl.setOnRefreshListener {
            contactViewModel.netLoad()
        }
        SeeViewModel.dealChat(this, this, seeViewModel)
        // Every result, success or failure, stops the refresh spinner. The adapter is created
        // lazily here, so its first rows come from the first emitted LoadData.
        contactViewModel.dataList.observe(this) { loadData ->
            val rv = binding.rv
            binding.srl.isRefreshing = false
            rv.adapter?.run {
                (this as ContactAdapter).setLoadData(loadData)
            } ?: let {
                val adapter = ContactAdapter(loadData.data)
                rv.adapter = adapter
                adapter.setEmptyView(R.layout.empty_view)
                // The view ids handled here must also be registered through addChildClickViewIds
                // in ContactAdapter, or their clicks never reach this listener.
                adapter.setOnItemChildClickListener { _, view, position ->
                    val item = adapter.data[position]
                    when (view.id) {
                        R.id.cl_content,
                        R.id.iv_header -> {
                            OtherUserInfoActivity.start(this@ContactActivity, item.id, sex = item.sex)
                        }
                        R.id.iv_chat -> seeViewModel.getChatNumber(
                            item.id,
                            item.appkey,
                            item.nick,
                            item.image_mask
                        )
                    }


                }
                adapter.loadMoreModule.setOnLoadMoreListener {
                    contactViewModel.getListData(true)
                }

            }

        }
    }

}
