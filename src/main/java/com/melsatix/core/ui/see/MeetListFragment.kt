/*
 * Shows a refreshable, paginated list of See entries whose sort order comes from the fragment
 * arguments. lazyInit reads the sort, attaches every observer and then asks MeetListViewModel for
 * the first page. The first list emission builds the SeeAdapter and its listeners, and later
 * emissions only pass new data to it. The action button of a row leads to an invitation through
 * InvitationViewModel or to a chat through SeeViewModel. An accepted invitation comes back as an
 * adapter position and opens ChatActivity with a prefilled message.
 */
package com.melsatix.core.ui.see

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.RouteData
import com.melsatix.core.bean.See
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.SeeAdapter
import com.melsatix.core.ui.base.BaseFragment
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.databinding.FragmentMeetListBinding
import com.melsatix.core.viewmodel.InvitationViewModel
import com.melsatix.core.viewmodel.InvitationViewModelFactory
import com.melsatix.core.viewmodel.MeetListViewModel
import com.melsatix.core.viewmodel.MeetListViewModelFactory
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.find
import org.jetbrains.anko.support.v4.startActivity

class MeetListFragment : BaseFragment<FragmentMeetListBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_meet_list

    private val meetListViewModel: MeetListViewModel by viewModels { MeetListViewModelFactory() }
    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    private val invitationViewModel: InvitationViewModel by viewModels { InvitationViewModelFactory() }

    override fun lazyInit() {
        super.lazyInit()
        // The fallback of 2 applies only when arguments is null. A bundle without "sort" gives 0,
        // because Bundle.getInt returns 0 for a missing key.
        meetListViewModel.currentSort = arguments?.getInt("sort") ?: 2
        binding.srlRefresh.setColorSchemeResources(R.color.colorAppText)
        // All observers are attached before the first refresh is requested.
        subscribeUi()
        meetListViewModel.doRefresh()
    }

    private fun subscribeUi() {

        dealSee()
        dealInv()

        // Only a true value reloads the list, and false is ignored.
        EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed")
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                if (it)
                    meetListViewModel.doRefresh()
            })

        // Any value, false included, shows the spinner and reloads.
        EventBus.getInstance().with<Boolean>("match_setting_change")
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer {
                binding.srlRefresh.isRefreshing = true
                meetListViewModel.doRefresh()
            })

        binding.srlRefresh.setOnRefreshListener {
            // Other observers of this key are told about the pull-to-refresh before this list
            // reloads.
            EventBus.getInstance().with<Boolean>("event_meet_fragment_refresh_list").postValue(true)
            meetListViewModel.doRefresh()
        }

        // Every emission hides the loading bar and stops the refresh spinner. The adapter is
        // created only when the RecyclerView has none, so the click, empty-view and load-more
        // listeners are registered once.
        meetListViewModel.dataList.observe(viewLifecycleOwner, Observer<LoadData<List<See>>> {
            binding.pbLoading.visibility = View.GONE
            val rvRecycle = binding.rvRecycle
            val srlRefresh = binding.srlRefresh
            srlRefresh.isRefreshing = false
            val adapter = rvRecycle.adapter
            if (adapter != null) {
                (adapter as SeeAdapter).setLoadData(it)
            } else {
                // The data of the first emission becomes the adapter's initial list.
                val adapter = SeeAdapter(it.data)
                rvRecycle.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    OtherUserInfoActivity.start(
                        requireActivity(),
                        adapter.data[position].id,
                        sex = adapter.data[position].sex
                    )
                }
                /*没有约*/
                adapter.setEmptyView(R.layout.empty_data_with_btn)
                // The button in the empty view opens match settings for the current
                // CommonInfo.city.
                adapter.emptyLayout?.find<View>(R.id.btnChangeMatch)?.setStopFastClickListener {
                    startActivity<MatchSettingActivity>("city" to CommonInfo.city)
                }

                adapter.setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.tv_do) {
                        val see = adapter.getItem(position)
                        // canJoin decides the action of the row button. A joinable entry starts an
                        // invitation, and any other entry requests a chat.
                        if (see.canJoin) {
                            /*邀请*/
                            SupportUtil.mark(requireContext(),"home_apply")
                            // routeData is a JSON string that is parsed on each tap. The
                            // invitation is sent only when sign is 0, and otherwise the tap only
                            // records the mark.
                            val routeData = Gson().fromJson(see.routeData, RouteData::class.java)
                            if (routeData.sign == 0) {
                                invitationViewModel.catNumber(requireActivity(), see.isInv, routeData.id, nick = see.typeDesc,position= position)
                            }
                        } else {
                            /*约会哦*/
                            SupportUtil.mark(requireContext(),"home_chat")
                            // The result is handled by the observers that SeeViewModel.dealChat
                            // registers in dealSee.
                            seeViewModel.getChatNumber(
                                see.id,
                                see.appKey,
                                see.nick,
                                see.showUrl
                            )
                        }
                    }
                }

                // Passing true asks the view model for the next page rather than a fresh first
                // page.
                adapter.loadMoreModule.setOnLoadMoreListener {
                    meetListViewModel.getListData(true)
                }
            }
        })
    }

    private fun dealSee() {
        SeeViewModel.dealChat(
            requireActivity(),
            viewLifecycleOwner, seeViewModel
        )
    }

    private fun dealInv() {
        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)
        // The emitted value is an adapter position. It indexes the adapter's current data, so the
        // list must not have been replaced since the invitation was sent.
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner, Observer<Int> {
            val rvRecycle = binding.rvRecycle
            val adapter = rvRecycle.adapter as SeeAdapter?
            if (adapter != null) {
                // The row is marked as entered even when no chat screen follows.
                adapter.setEnterInv(it)
                val see = adapter.data[it]
                val data = Gson().fromJson(see.routeData, RouteData::class.java)

                // Entries whose route type is 3 only get the row update and open no chat.
                if (data.type != 3) {
                    startActivity<ChatActivity>(
                        "chat_name" to see.nick,
                        "chat_header" to see.showUrl,
                        "chat_key" to see.appKey,
                        "uid" to see.id,
                        "chatMessage" to when (data.dataType) {
                            // dataType 1 and 2 use fixed templates around data.msg. Any other
                            // value builds the message in TimeUtil from time, type, budget and
                            // msg.
                            1 -> "我近期也要去${data.msg}出差，可否与你同行？"
                            2 -> "我近期也想去${data.msg}旅行，有机会可以一起哦！"
                            else -> TimeUtil.enterInvMessage(data.time, data.type, data.budget, data.msg)
                        }
                    )
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(sort: Int): MeetListFragment {
            return MeetListFragment().apply {
                arguments = Bundle().apply {
                    putInt("sort", sort)
                }
            }
        }
    }
}
