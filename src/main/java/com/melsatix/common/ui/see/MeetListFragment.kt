/*
 * Shows one sorted list of people, chosen by the "sort" argument, and limits what non-diamond-VIP
 * men can see. lazyInit sets the sort before anything reads isLimitedShow, wires observers in
 * subscribeUi and starts the first refresh. The first dataList emission builds a SeeAdapter with
 * all its click, empty-view and load-more handlers; later emissions only push data into it.
 * Tapping an item's action button either asks InvitationViewModel to join or SeeViewModel to open
 * a chat, and enterSuccessPos then sends a prefilled chat message. Limited viewers get a blurred
 * list and a reused upgrade dialog on taps or on scrolling deep into the list.
 */
package com.melsatix.common.ui.see

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.melsatix.common.R
import com.melsatix.common.bean.RouteData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentMeetListBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.SeeAdapter
import com.melsatix.common.ui.base.BaseXmlBindingFragment
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.InvitationViewModel
import com.melsatix.common.viewmodel.InvitationViewModelFactory
import com.melsatix.common.viewmodel.MeetListViewModel
import com.melsatix.common.viewmodel.MeetListViewModelFactory
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory

import org.jetbrains.anko.internals.AnkoInternals

/**
 * 遇见（最新，附近）列表 Fragment
 */
class MeetListFragment : BaseXmlBindingFragment<FragmentMeetListBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(sort: Int) = MeetListFragment().apply {
            arguments = Bundle().apply { putInt("sort", sort) }
        }
    }

    override val layoutId = R.layout.fragment_meet_list
    private val meetListViewModel by viewModels<MeetListViewModel> { MeetListViewModelFactory() }
    private val seeViewModel by viewModels<SeeViewModel> { SeeViewModelFactory() }
    private val invitationViewModel by viewModels<InvitationViewModel> { InvitationViewModelFactory() }

    // Men without diamond VIP only get a limited view of every list except sort 2
    private val isLimitedShow: Boolean by lazy {
        CommonInfo.isMan() &&
                meetListViewModel.currentSort != 2 &&
                !CommonInfo.isDiamondVip()
    }
    /**
     * True while the last onScrolled delta moved the content toward later items; set by the scroll
     * listener and reset whenever the upgrade dialog is shown.
     */
    private var isSwipeDown = false
    private var upgradeDiamondVipDialog: Dialog? = null

    override fun lazyInit() {
        super.lazyInit()
        // The fallback 2 applies only when arguments is null; a Bundle lacking the key makes
        // getInt return 0.
        meetListViewModel.currentSort = arguments?.getInt("sort") ?: 2
        binding.srlRefresh.setColorSchemeResources(R.color.colorAppText)
        subscribeUi()
        meetListViewModel.doRefresh()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again if the view is recreated.
     */
    private fun subscribeUi() {
        if (isLimitedShow) {
            showUpgradeDiamondVipDialog()
        }
        dealSee()
        dealInv()

        EventBus.getInstance().with<Boolean>("event_open_mask_auto_option_changed")
            .observe(viewLifecycleOwner) {
                if (it) meetListViewModel.doRefresh()
            }

        EventBus.getInstance().with<Boolean>("match_setting_change")
            .observe(viewLifecycleOwner) {
                binding.srlRefresh.isRefreshing = true
                meetListViewModel.doRefresh()
            }
        // A manual pull first broadcasts the refresh event to other listeners, then reloads this
        // list.
        binding.srlRefresh.setOnRefreshListener {
            EventBus.getInstance().with<Boolean>("event_meet_fragment_refresh_list")
                .postValue(true)
            meetListViewModel.doRefresh()
        }

        // Every emission hides the progress bar and stops the refresh spinner; the adapter is
        // created only on the first emission, so the handlers below are attached exactly once per
        // adapter.
        meetListViewModel.dataList.observe(viewLifecycleOwner) { list ->
            binding.pbLoading.visibility = View.GONE
            binding.rvRecycle.apply recycleView@{
                binding.srlRefresh.isRefreshing = false
                if (adapter != null) {
                    (adapter as SeeAdapter).setLoadData(list)
                } else {
                    val mAdapter = SeeAdapter(list.data).also {
                        // Blur is fixed at adapter creation from the same once-computed flag.
                        it.needBlur = isLimitedShow
                        adapter = it
                    }
                    mAdapter.setOnItemClickListener { _, _, position ->
                        if (isLimitedShow) {
                            showUpgradeDiamondVipDialog()
                        } else {
                            OtherUserInfoActivity.start(
                                requireActivity(),
                                mAdapter.data[position].id,
                                sex = mAdapter.data[position].sex
                            )
                        }
                    }
                    // The empty layout's button opens match settings with the current city, so the
                    // user can widen the match criteria when nothing is found.
                    mAdapter.setEmptyView(R.layout.empty_data_with_btn)
                    mAdapter.emptyLayout?.findViewById<View?>(R.id.btnChangeMatch)?.setStopFastClickListener {
                        AnkoInternals.internalStartActivity(
                            requireActivity(),
                            MatchSettingActivity::class.java,
                            arrayOf("city" to CommonInfo.getCity())
                        )
                    }
                    mAdapter.setOnItemChildClickListener { _, view, position ->
                        if (isLimitedShow) {
                            showUpgradeDiamondVipDialog()
                        } else if (view.id == R.id.tv_do) {
                            // When canJoin is true, routeData is parsed from its JSON string and
                            // only a sign of 0 leads to a join request; any other sign does
                            // nothing. When canJoin is false, a chat is opened instead.
                            val item = mAdapter.getItem(position)
                            if (item.canJoin) {
                                SupportUtil.mark(requireContext(), "home_apply")
                                val routeData = Gson().fromJson(item.routeData, RouteData::class.java)
                                if (routeData.sign == 0){
                                    invitationViewModel.catNumber(
                                        requireActivity(),
                                        item.isInv,
                                        routeData.group,
                                        typeDesc = item.typeDesc,
                                        adapterPosition = position
                                    )
                                }
                            } else {
                                SupportUtil.mark(requireContext(), "home_chat")
                                seeViewModel.getChatNumber(
                                    item.id,
                                    item.appKey,
                                    item.nick,
                                    item.showUrl
                                )
                            }
                        }
                    }
                    // Paging calls getListData(true); the result comes back through the same
                    // dataList observer and goes to setLoadData.
                    mAdapter.loadMoreModule.setOnLoadMoreListener { meetListViewModel.getListData(true) }
                    // Called only here, so the scroll listener is added once, together with the
                    // adapter.
                    dealNeedDiamondVip()
                }
            }
        }
    }

    private fun dealSee() = SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel)

    private fun dealInv() {
        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)
        // The emitted value is the adapter position of the join that succeeded; getOrNull skips
        // positions that are no longer in the list.
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner) {
            (binding.rvRecycle.adapter as SeeAdapter?)?.apply {
                this.setEnterInv(it)
                val item = data.getOrNull(it) ?: return@observe
                val routeData = Gson().fromJson(item.routeData, RouteData::class.java)
                // A route of type 3 only marks the item as entered; other types also open a chat
                // with a prefilled message: fixed texts for dataType 1 and 2, otherwise one built
                // by TimeUtil from time, type, budget and msg.
                if (routeData.type != 3) {
                    val uMsg = when (routeData.dataType) {
                        1 -> "我近期也要去${routeData.msg}出差，可否与你同行？"
                        2 -> "我近期也想去${routeData.msg}旅行，有机会可以一起哦！"
                        else -> TimeUtil.enterInvMessage(
                            routeData.time,
                            routeData.type,
                            routeData.budget,
                            routeData.msg
                        )
                    }
                    ChatHelper.chat(
                        requireContext(),
                        item.nick,
                        item.showUrl,
                        item.appKey,
                        item.id,
                        uMsg,
                        false
                    )
                }
            }
        }
    }

    private fun dealNeedDiamondVip() {
        if (isLimitedShow) {
            // The dialog appears only when scrolling settles while the last visible position is
            // above 10 and the latest movement was downward, e.g. stopping with item 11, the
            // twelfth row, visible after scrolling toward later rows.
            binding.rvRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.apply {
                            findFirstVisibleItemPosition()
                            if (findLastVisibleItemPosition() > 10 && isSwipeDown) {
                                showUpgradeDiamondVipDialog()
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Positive dy means the list moved toward later items; any upward or zero
                    // delta clears the flag.
                    isSwipeDown = dy > 0
                }
            })
        }
    }

    private fun showUpgradeDiamondVipDialog() {
        // Clearing the flag stops the scroll check from reopening the dialog on the next idle
        // state unless the user scrolls downward again.
        isSwipeDown = false
        if (upgradeDiamondVipDialog == null) {
            // The dialog is built once and reused, so its title stays tied to the sort in effect
            // when it was first created: sort 1 gets one list name, every other sort the other.
            upgradeDiamondVipDialog = PopUtil.createControlDialog(
                requireContext(),
                "${if (meetListViewModel.currentSort == 1) "附近" else "最新"}列表仅限钻石会员查看噢",
                confirmText = "立即升级", confirm = {
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        DiamondVipActivity::class.java,
                        emptyArray()
                    )
                })
            upgradeDiamondVipDialog?.show()
        } else {
            upgradeDiamondVipDialog?.show()
        }
    }
}
