/*
 * Shows a swipe-refreshable, paged list of invitations whose source is chosen by the "type"
 * argument. onInit passes that type to OneInvViewModel and returns the view model to the base
 * fragment. subscribeUi observes one of two list LiveData, and the first emission builds the
 * adapter. Later emissions go to the adapter through setLoadData. Accepting a row calls setStatus,
 * and setStatusResult then opens a chat and updates that row using the same adapter position.
 */
package com.melsatix.core.ui.user.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.MsgType
import com.melsatix.core.bean.OneInvListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.FragmentOneInvBinding
import com.melsatix.core.ui.adapter.OneInvAdapter
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.OneInvModelFactory
import com.melsatix.core.viewmodel.OneInvViewModel
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.startActivity

class OneInvFragment : BaseStatusFragment<FragmentOneInvBinding>() {

    companion object {
        /**
         * The type is stored in the arguments Bundle rather than a field so it survives fragment
         * recreation; the lazy type property reads it back.
         */
        fun newInstance(type: Int) = OneInvFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    private val oneInvViewModel: OneInvViewModel by viewModels { OneInvModelFactory() }

    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }

    private var adapter: OneInvAdapter? = null

    /**
     * Falls back to 0 when there are no arguments, so a bare OneInvFragment behaves like type 0.
     */
    private val type by lazy {
        arguments?.getInt("type", 0) ?: 0
    }

    override val layoutId: Int = R.layout.fragment_one_inv

    private var rvHeight = 0

    override fun onInit(): BaseLoadingViewModel {
        oneInvViewModel.setGetListType(type)
        binding.srl.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // A fixed RecyclerView height is applied only when rvHeight is positive; at 0 the layout's
        // own height is kept.
        if (rvHeight > 0) {
            val params = binding.rv.layoutParams
            params.height = rvHeight
            binding.rv.layoutParams = params
        }
        return oneInvViewModel
    }

    override fun subscribeUi() {
        super.subscribeUi()
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel, false)
        // The emitted pair carries the adapter position first and the new status second, mirroring
        // the position passed to setStatus in the accept click.
        oneInvViewModel.setStatusResult.observe(viewLifecycleOwner, Observer {
            adapter?.let { a ->
                try {
                    // Indexing and casting can throw if the list changed since the click; the
                    // catch logs it and skips both the chat launch and the row update.
                    val item = a.data[it.first] as OneInvListItem
                    // The chat opens with a TIP-type message built from the current user's nick
                    // and the invitee's nick, with null nicks replaced by empty strings.
                    requireActivity().startActivity<ChatActivity>(
                        "chat_name" to item.nick,
                        "chat_header" to item.showUrl,
                        "chat_key" to item.appkey,
                        "uid" to item.uid,
                        "msgType" to MsgType.TIP.value,
                        "chatMessage" to "${CommonInfo.userInfo?.nick ?: ""}接受了${item.nick ?: ""}的邀约"
                    )
                    item.status = it.second
                    a.notifyItemChanged(it.first)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Type 0 observes myInvDataList and any other type observes dataList, so only one list
        // feeds the adapter.
        if (type != 0) {
            oneInvViewModel.dataList.observe(viewLifecycleOwner, Observer {
                setAdapter(it)
            })
        } else {
            oneInvViewModel.myInvDataList.observe(viewLifecycleOwner, Observer {
                setAdapter(it)
            })
        }
    }

    private fun setAdapter(loadData: LoadData<MutableList<OneInvListItem>?>) {
        loadData.also {
            // When the adapter already exists, the new page or refresh data is handed over and the
            // pull-to-refresh spinner is stopped.
            if (adapter != null) {
                adapter?.setLoadData(it)
                binding.srl.isRefreshing = false
            } else {
                // The second argument is true only for type 0, the same case that reads
                // myInvDataList.
                adapter = OneInvAdapter(
                    it.data,
                    (type == 0)
                )
                binding.rv.adapter = adapter
                adapter?.setEmptyView(R.layout.one_inv_empty)
                // Scrolling to the end asks the view model for the next page, which arrives again
                // through setAdapter.
                adapter?.loadMoreModule?.setOnLoadMoreListener {
                    oneInvViewModel.loadMore()
                }
                adapter?.setOnItemChildClickListener { _, view, position ->
                    val item = adapter!!.data[position] as OneInvListItem
                    when (view.id) {
                        R.id.iv_header -> {
                            SupportUtil.mark(requireContext(), "invitation_view_photo")
                            MediaViewer.with(requireActivity())
                                .setDataList(mutableListOf(ViewerItem(1, item.showUrl)))
                                .setCurrent(0)
                                .setPlaceholder(if (item.sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal)
                                .show()
                        }
                        R.id.cl_bg -> {
                            SupportUtil.mark(requireContext(), "invitation_view_profile")
                            OtherUserInfoActivity.start(requireActivity(), item.uid, null, item.sex ?: 0)
                        }
                        // Accepting is gated by canUserOneInv. Otherwise the diamond VIP dialog is
                        // shown, and status 1 is sent with the row position so the result can find
                        // the item again.
                        R.id.tv_accept -> {
                            SupportUtil.mark(requireContext(), "accept_invitation")
                            if (!OneInvViewModel.canUserOneInv()) {
                                SupportUtil.mark(requireContext(), "accept_invitation")
                                OneInvViewModel.showDiamondVipDialog(requireActivity())
                            } else {
                                oneInvViewModel.setStatus(item.id, 1, position)
                            }
                        }
                        R.id.tv_chat -> {
                            SupportUtil.mark(requireContext(), "chat_before_accept")
                            // The uid, appkey, nick and avatar are passed so the chat handling
                            // wired by dealChat can open the conversation.
                            seeViewModel.getChatNumber(item.uid, item.appkey, item.nick, item.showUrl)
                        }
                    }
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        // A pull triggers a network reload, and the spinner is cleared when the resulting data
        // reaches setAdapter's update branch.
        binding.srl.setOnRefreshListener {
            oneInvViewModel.netLoad()
        }
    }
}
