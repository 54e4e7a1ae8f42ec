/*
 * Shows a two-column, pull-to-refresh feed of posts that the view model loads for post types
 * "1,2", with paging through the adapter's load-more module. Item clicks open the poster's
 * profile, and child clicks either run the view action or sign the user up. A successful sign-up
 * comes back as an adapter position, marks that row, and can open a chat with a preset message.
 * Reloads are triggered by swipe, by the error page, by a shared event, by a successful location
 * fix and once at setup. A floating route button toggles two shortcut icons.
 */
package com.melsatix.common.ui.find.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatix.common.R
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentFindRouteBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.find.OutWorkSelectActivity
import com.melsatix.common.ui.find.TravelTargetActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.RouteUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.viewmodel.FindTypeViewModel
import com.melsatix.common.viewmodel.FindTypeViewModelFactory
import com.melsatix.common.viewmodel.InvitationViewModel
import com.melsatix.common.viewmodel.InvitationViewModelFactory
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class FindRouteFragment : BaseStatusFragment<FragmentFindRouteBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = FindRouteFragment()
    }

    private val findTypeViewModel by viewModels<FindTypeViewModel>() { FindTypeViewModelFactory() }
    private val invitationViewModel by viewModels<InvitationViewModel>() { InvitationViewModelFactory() }
    private val seeViewModel by viewModels<SeeViewModel>() { SeeViewModelFactory() }

    override val layoutId: Int get() = R.layout.fragment_find_route

    /**
     * The type filter is set before the view model is handed to the base class, so every load it
     * performs uses "1,2".
     */
    override fun onInit(): BaseLoadingViewModel = findTypeViewModel.apply {
        this.type = "1,2"
    }

    override fun onErrorPageClick() {
        super.onErrorPageClick()
        // With no city known yet, a location request is made instead of a load; the
        // reqLocationSuccess observer in subscribeUi then starts the load once the fix succeeds.
        if (findTypeViewModel.city.isEmpty()) LocationLiveData.reqLocation() else findTypeViewModel.netLoad()
    }

    override fun needCustomDealLocation(): Boolean {
        return true
    }

    private val rvAdapter by lazy {
        FindTypeRouteAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                // Appends the next page through the same view model whose dataList observer feeds
                // the adapter.
                findTypeViewModel.getListData(true, false)
            }
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter as FindTypeRouteAdapter).getItem(position)
                OtherUserInfoActivity.start(requireActivity(), item.user, null, item.sex)
            }
            setOnItemChildClickListener { adapter, view, position ->
                // 查看
                if (view.id == R.id.tv_see) {
                    // Clicking the view button passes the poster's id, key and nick to the view
                    // model, with an empty string when there is no masked image.
                    val item = adapter.data[position] as FindFilterItem
                    seeViewModel.getChatNumber(
                        item.user,
                        item.appKey,
                        item.nick,
                        item.userImageMask ?: ""
                    )
                } else if (view.id == R.id.iv_join) {
                    val item = adapter.data[position] as FindFilterItem
                    // Users may not sign up for their own post; they get a dialog naming the post
                    // kind instead, with types 1 and 2 having their own labels and every other
                    // type the generic one.
                    if (CommonInfo.userInfo?.userId == item.user) {
                        val title = when (item.type) {
                            1 -> "出差"
                            2 -> "旅行"
                            else -> "邀约"
                        }
                        PopUtil.createTextDialog(requireActivity(), "确定", "不能报名自己发布的$title")
                            .show()
                    } else {
                        // A sign-up request is sent only when the type is not 3, the user has not
                        // signed up yet (sign == 0) and the post accepts joins. Otherwise the
                        // click does nothing.
                        if (item.type != 3 && item.sign == 0 && item.canJoin) {
                            // 报名
                            invitationViewModel.catNumber(
                                requireActivity(),
                                item.type == 4,
                                item.group,
                                typeDesc = when (item.type) {
                                    1 -> "出差"
                                    2 -> "旅行"
                                    else -> "邀约"
                                },
                                adapterPosition = position
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner so they are removed with the view and are not doubled when
     * the view is recreated.
     */
    override fun subscribeUi() {
        // 观察刷新的信号
        EventBus.getInstance().with<Int>("findfragment_event_key_refresh_child").observe(viewLifecycleOwner) {
            // The shared refresh event carries an Int, and only the value 3 makes this list show
            // the spinner and reload.
            if (it == 3) {
                binding.srlRefresh.isRefreshing = true
                findTypeViewModel.netLoad()
            }
        }
        // 查看
        dealSee()
        // 报名
        dealInvitation()

        binding.apply {
            srlRefresh.apply {
                setColorSchemeColors(resources.getColor(R.color.colorPrimary))
                setOnRefreshListener {
                    findTypeViewModel.netLoad()
                }
            }

            val imgMargin = requireActivity().dip(5).toFloat()
            val itemMarginH = requireActivity().dip(15)
            val itemMarginV = requireActivity().dip(20)
            rv.apply {
                adapter = rvAdapter
                layoutManager = GridLayoutManager(requireActivity(), 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // the load-more footer spans the whole row
                            return if (rvAdapter.getItemViewType(position) == 268436002) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Spacing depends on adapter position parity. For example, at dip(15) =
                        // 30px, an even position gets 15px on its right and an odd one 15px on its
                        // left, giving a 30px gap between columns and no outer margin. A position
                        // of -1 matches neither branch, so that view gets no offsets.
                        when (parent.getChildAdapterPosition(view) % 2) {
                            0 -> {
                                outRect.top = itemMarginH
                                outRect.left = 0
                                outRect.right = itemMarginH / 2
                            }
                            1 -> {
                                outRect.top = itemMarginH
                                outRect.left = itemMarginH / 2
                                outRect.right = 0
                            }
                        }
                    }

                })
                // Add, remove and change animations are set to zero, so rows do not animate in
                // when a page is swapped in.
                itemAnimator?.apply {
                    addDuration = 0
                    removeDuration = 0
                    changeDuration = 0
                }
            }
        }

        findTypeViewModel.apply {
            dataList.observe(viewLifecycleOwner) {
                // Each new list ends the swipe spinner, whether the refresh came from a swipe, the
                // event bus or a location fix.
                binding.srlRefresh.isRefreshing = false
                rvAdapter.setLoadData(it)
            }
        }

        hideOrShowRouteIcon()

        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner) {
            if (it) {
                findTypeViewModel.netLoad()
            }
        }
        // Starts the first load. If no city is known yet, the error page or a location fix will
        // trigger it later.
        findTypeViewModel.netLoad()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume so the route button follows the current
        // RouteUtil.isCanSendRoute() result. It also re-sets the click listeners, which replace
        // the earlier ones.
        hideOrShowRouteIcon()
    }

    private fun hideOrShowRouteIcon() {
        if (RouteUtil.isCanSendRoute()) binding.ivRoute.visibility = View.VISIBLE else binding.ivRoute.visibility = View.GONE
        binding.ivRoute.setOnClickListener {
            // The visibility of ivTravel decides the state of both shortcut icons, so they always
            // show or hide together.
            if (binding.ivTravel.visibility == View.VISIBLE) {
                binding.ivTravel.visibility = View.GONE
                binding.ivWork.visibility = View.GONE
            } else {
                binding.ivTravel.visibility = View.VISIBLE
                binding.ivWork.visibility = View.VISIBLE
            }
        }

        binding.ivTravel.setOnClickListener {
            requireActivity().startActivity<TravelTargetActivity>()
            // After starting the screen, this click on the route button goes through the toggle
            // above and hides the now-visible shortcut icons again.
            binding.ivRoute.performClick()
        }

        binding.ivWork.setOnClickListener {
            requireActivity().startActivity<OutWorkSelectActivity>("showLocation" to false)
            binding.ivRoute.performClick()
        }

    }

    private fun dealSee() {
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, this.seeViewModel)
    }

    private fun dealInvitation() {
        // 处理报名消息
        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)
        // 报名成功后回调
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner, {
            rvAdapter.setEnterInv(it)
            // If the position is out of range, getOrNull gives null and the observer stops after
            // the row has been marked.
            val findFilterItem = rvAdapter.data.getOrNull(it) as FindFilterItem? ?: return@observe

            // 保存信息成功后和对方聊天
            if (findFilterItem.type != 3) {
                // A chat opens only for types other than 3 and only when the post has a non-empty
                // appKey.
                if (findFilterItem.appKey.isNotEmpty()) {
                    var userImage: String? = ""
                    // A non-empty masked image is used first. Otherwise the plain image is used,
                    // or an empty string when there is none.
                    if (findFilterItem.userImageMask.isNullOrEmpty()) {
                        userImage = findFilterItem.userImage ?: ""
                    } else {
                        userImage = findFilterItem.userImageMask
                    }


                    // 根据类型显示跳转
                    ChatHelper.chat(
                        requireContext(),
                        findFilterItem.nick,
                        userImage,
                        findFilterItem.appKey,
                        findFilterItem.user,
                        when (findFilterItem.type) {
                            1 -> {
                                "我近期也要去${findFilterItem.name}出差，可否与你同行？"
                            }
                            2 -> {
                                "我近期也想去${findFilterItem.name}旅行，有机会可以一起哦！"
                            }
                            else -> {
                                // For types other than 1 and 2, the message is built from time and
                                // money, which must be non-null here. cType falls back to 0 when
                                // it is null or not a number.
                                TimeUtil.enterInvMessage(
                                    findFilterItem.time!!,
                                    findFilterItem.cType?.toIntOrNull()
                                        ?: 0,
                                    findFilterItem.money!!,
                                    findFilterItem.name
                                )
                            }
                        },
                        false
                    )
                }
            }
        })
    }
}
