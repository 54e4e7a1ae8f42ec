/*
 * Shows a refreshable, paged list of one-to-one invitations, either the user's own (type 0) or
 * another list chosen by the "type" argument. The adapter is built on the first data emission, and
 * later emissions are handed to it. Accepting an invitation calls setStatus with the item id,
 * status 1 and the row position. setStatusResult returns that position with the new status, and
 * the fragment then sends a chat tip and redraws the row. The chat button and seeViewModel share
 * the chat flow registered in subscribeUi.
 */
package com.melsatix.common.ui.user.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MsgType
import com.melsatix.common.bean.OneInvListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentOneInvBinding
import com.melsatix.common.ui.adapter.OneInvAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.OneInvModelFactory
import com.melsatix.common.viewmodel.OneInvViewModel
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory

class OneInvFragment : BaseStatusFragment<FragmentOneInvBinding>() {
    companion object {
        /**
         * The type is stored in the arguments bundle so that it survives fragment recreation; the
         * lazy type property reads it back.
         */
        fun newInstance(type: Int): OneInvFragment {
            val fragment = OneInvFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var adapter: OneInvAdapter? = null

    private var rvHeight = 0
    private val oneInvViewModel: OneInvViewModel by viewModels { OneInvModelFactory() }
    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    /**
     * Missing arguments or a missing key give 0, which selects the user's own invitation list.
     */
    private val type: Int by lazy { arguments?.getInt("type", 0) ?: 0 }

    override val layoutId: Int = R.layout.fragment_one_inv

    override fun onInit(): BaseLoadingViewModel {
        // The list type is given to the view model before it is returned to the base class as the
        // loading view model.
        oneInvViewModel.getListType = type
        binding.srl.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // The stored height is applied only when positive; otherwise the height from the layout
        // stays.
        if (rvHeight > 0) {
            val lp = binding.rv.layoutParams
            lp.height = rvHeight
            binding.rv.layoutParams = lp
        }
        return oneInvViewModel
    }

    override fun setListener() {
        super.setListener()
        binding.srl.setOnRefreshListener {
            oneInvViewModel.netLoad()
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        // Registers seeViewModel's chat handling for this view lifecycle; the chat button below
        // feeds it through getChatNumber.
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel, false)
        oneInvViewModel.setStatusResult.observe(viewLifecycleOwner) {
            adapter?.let { adapter ->
                try {
                    // it.first is the adapter position that setStatus was given; an out-of-range
                    // position throws, is caught below, and leaves the row unchanged with no tip
                    // sent.
                    val item = adapter.data[it.first]
                    // Sends a tip message of the form "<my nick>接受了<their nick>的邀约", with a null
                    // nick becoming an empty string.
                    ChatHelper.chat(
                        requireContext(),
                        item.nick, item.showUrl,
                        item.appkey, item.uid,
                        (CommonInfo.userInfo?.nick ?: "") + "接受了" + (item.nick ?: "") + "的邀约",
                        false,
                        MsgType.TIP.value
                    )
                    // The status is written only after the chat call returns; if that call throws,
                    // the row keeps its old status.
                    item.status = it.second
                    adapter.notifyItemChanged(it.first)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Non-zero types observe dataList, and type 0 observes myInvDataList; both feed the same
        // setAdapter.
        if (type != 0) {
            oneInvViewModel.dataList.observe(viewLifecycleOwner) {
                setAdapter(it)
            }
        } else {
            oneInvViewModel.myInvDataList.observe(viewLifecycleOwner) {
                setAdapter(it)
            }
        }
    }

    private fun setAdapter(loadData: LoadData<List<OneInvListItem>>) {
        // Each emission after the first, such as a refresh or a load-more page, goes to the
        // existing adapter and stops the refresh spinner.
        adapter?.apply {
            this.setLoadData(loadData)
            binding.srl.isRefreshing = false
        } ?: run {
            // The first emission creates the adapter from a mutable copy of the data; the flag is
            // true only for type 0.
            adapter = OneInvAdapter(loadData.data?.toMutableList(), type == 0).also { oneInvAdapter ->
                binding.rv.adapter = oneInvAdapter

                oneInvAdapter.setEmptyView(R.layout.one_inv_empty)
                // If loadMoreModule is null, no load-more listener is set.
                oneInvAdapter.loadMoreModule?.setOnLoadMoreListener {
                    oneInvViewModel.loadMore()
                }

                oneInvAdapter.setOnItemChildClickListener { _, view, i ->
                    val item = oneInvAdapter.data[i]
                    when (view.id) {
                        R.id.tv_chat -> {
                            SupportUtil.mark(requireContext(), "chat_before_accept")
                            seeViewModel.getChatNumber(
                                item.uid,
                                item.appkey,
                                item.nick,
                                item.showUrl
                            )
                        }
                        R.id.tv_accept -> {
                            SupportUtil.mark(requireContext(), "accept_invitation")
                            // When accepting is allowed, status 1 and row i go to setStatus, and i
                            // comes back as setStatusResult's first value; otherwise the diamond
                            // VIP dialog is shown.
                            if (OneInvViewModel.canUserOneInv()) {
                                oneInvViewModel.setStatus(
                                    item.id,
                                    1, i
                                )
                            } else {
                                SupportUtil.mark(requireContext(), "accept_invitation")
                                OneInvViewModel.showDiamondVipDialog(requireActivity())
                            }
                        }
                        R.id.iv_header -> {
                            SupportUtil.mark(requireContext(), "invitation_view_photo")
                            item.run {
                                // Opens a one-image viewer on showUrl, with the man placeholder
                                // for sex 1 and the woman placeholder for any other value.
                                MediaViewer
                                    .with(requireActivity())
                                    .setDataList(
                                        mutableListOf(
                                            ViewerItem(
                                                1,
                                                showUrl
                                            )
                                        )
                                    )
                                    .setCurrent(0)
                                    .setPlaceholder(if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal)
                                    .show()

                            }
                        }
                        R.id.cl_bg -> {
                            SupportUtil.mark(requireContext(), "invitation_view_profile")
                            // A null sex is passed as 0.
                            OtherUserInfoActivity.start(requireActivity(), item.uid, sex = item.sex ?: 0)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
