/*
 * Shows a two-column grid of route posts loaded by FindTypeViewModel, with pull-to-refresh and
 * load-more. Loads start from subscribeUi, a successful location fix, a parent refresh event or an
 * error-page retry, and each dataList emission is passed to the adapter. Taps on an item's see or
 * join button go to SeeViewModel or InvitationViewModel. A successful signup comes back through
 * enterSuccessPos and opens a chat with a prefilled message. A floating route icon opens and
 * closes two shortcuts for creating trip or travel posts.
 */
package com.melsatix.core.ui.find.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.melsatix.core.R
import com.melsatix.core.databinding.FragmentFindRouteBinding
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.find.OutWorkSelectActivity
import com.melsatix.core.ui.find.TravelTargetActivity
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.RouteUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.viewmodel.FindTypeViewModel
import com.melsatix.core.viewmodel.FindTypeViewModelFactory
import com.melsatix.core.viewmodel.InvitationViewModel
import com.melsatix.core.viewmodel.InvitationViewModelFactory
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals

@Suppress("UNCHECKED_CAST", "USELESS_IS_CHECK")
class FindRouteFragment : BaseStatusFragment<FragmentFindRouteBinding>() {
    internal val findTypeViewModel: FindTypeViewModel by viewModels { FindTypeViewModelFactory() }
    internal val invitationViewModel: InvitationViewModel by viewModels { InvitationViewModelFactory() }
    internal val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    /**
     * Sets the type string "1,2" on findTypeViewModel, then returns it as the loading view model
     * the base class works with.
     */
    override fun onInit(): BaseLoadingViewModel {
        findTypeViewModel.setType("1,2")
        return findTypeViewModel
    }

    /**
     * When no city is known yet, a location request goes first, and its success observer in
     * subscribeUi then calls netLoad. Otherwise the list reloads at once.
     */
    override fun onErrorPageClick() {
        super.onErrorPageClick()
        if (findTypeViewModel.city.isEmpty())
            LocationLiveData.reqLocation()
        else
            findTypeViewModel.netLoad()
    }

    private fun dealSee() {
        SeeViewModel.dealChat(this.requireActivity(), viewLifecycleOwner, seeViewModel)
    }

    private fun dealInvitation() {
        InvitationViewModel.dealInv(this.requireActivity(), viewLifecycleOwner, invitationViewModel)
        // When an invitation signup succeeds, the adapter records the position. A chat with the
        // poster then opens unless the item is type 3 or has an empty appKey.
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner) {
            rvAdapter.enterInv = it
            // The position comes from the view model, so it must still index the adapter's current
            // data or this lookup throws.
            val item = rvAdapter.data[it]
            if (item.type == 3) return@observe
            if (item.appKey.isEmpty()) return@observe
            // Uses userImageMask when it is non-empty, otherwise falls back to userImage, then to
            // an empty string.
            val chatHeader = if (item?.userImageMask.isNullOrEmpty()) item.userImage
                ?: "" else item.userImageMask
            // Types 1 and 2 get fixed greetings naming item.name. Any other type (type 3 has
            // already returned) builds its text through TimeUtil. That path needs time and money
            // to be non-null, because !! throws otherwise, and a non-numeric cType becomes 0.
            val message = when (item.type) {
                1 -> "我近期也要去${item.name}出差，可否与你同行？"
                2 -> "我近期也想去${item.name}旅行，有机会可以一起哦！"
                else -> TimeUtil.enterInvMessage(
                    item.time!!,
                    item.cType?.toIntOrNull() ?: 0,
                    item.money!!,
                    item.name
                )
            }
            AnkoInternals.internalStartActivity(
                requireActivity(), ChatActivity::class.java, arrayOf(
                    "chat_name" to (item.nick),
                    "chat_header" to chatHeader,
                    "chat_key" to (item.appKey),
                    "uid" to item.user,
                    "chatMessage" to message
                )
            )
        }
    }

    override fun subscribeUi() {
        // Of the parent's refresh events, only the value 3 reloads this child. The spinner is set
        // by hand because setting it this way does not fire the refresh listener.
        EventBus.getInstance()
            .with<Int?>("findfragment_event_key_refresh_child").observe(this) {
                if (it == 3) {
                    binding.srlRefresh.isRefreshing = true
                    findTypeViewModel.netLoad()
                }
            }
        dealSee()
        dealInvitation()
        binding.srlRefresh.setColorSchemeColors(binding.srlRefresh.resources.getColor(R.color.colorPrimary))
        binding.srlRefresh.setOnRefreshListener {
            findTypeViewModel.netLoad()
        }
        binding.rv.adapter = rvAdapter
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        // Items whose view type equals 268436002 take both columns; every other item takes one.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return if (rvAdapter.getItemViewType(position) == 268436002){
                    2//表示占两个位置
                }else{
                    1//表示占一个位置
                }
            }
        }
        binding.rv.layoutManager = gridLayoutManager
        // Offsets are based on adapter position parity. Even positions get half the gap on the
        // right and odd positions half on the left, so the two halves add up to roughly spa
        // between columns. For example, with spa = 30px each half is 15px. A position of -1 gives
        // -1 % 2 = -1 in Kotlin, which matches neither branch, so that view gets no offsets.
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val spaSmall = this@FindRouteFragment.requireActivity().dip(5)
                val spa = this@FindRouteFragment.requireActivity().dip(15)
                val spaLarge = this@FindRouteFragment.requireActivity().dip(20)
                //设置右边的间隔
                when(parent.getChildAdapterPosition(view) % 2){
                    0 ->{
                        outRect.top = spa
                        outRect.left = 0
                        outRect.right = spa /2
                    }
                    1 ->{
                        outRect.top = spa
                        outRect.left = spa /2
                        outRect.right = 0
                    }
                }
            }
        })
        (binding.rv.itemAnimator)?.apply {
            addDuration = 0L
            removeDuration = 0L
            changeDuration = 0L
        }
        // Each emission stops the refresh spinner and hands the list to setLoadData.
        findTypeViewModel.dataList.observe(viewLifecycleOwner) {
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        }
        // Also called from onResume, so the icon follows RouteUtil.isCanSendRoute when the user
        // comes back from another screen.
        hideOrShowRouteIcon()
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner) {
            if (it) {
                findTypeViewModel.netLoad()
            }
        }
        // Loads once at setup whether or not a location fix has arrived.
        findTypeViewModel.netLoad()
    }

    override fun onResume() {
        super.onResume()
        hideOrShowRouteIcon()
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again from onResume does
     * not stack duplicate handlers.
     */
    private fun hideOrShowRouteIcon() {
        if (RouteUtil.isCanSendRoute()) {
            binding.ivRoute.visibility = View.VISIBLE
        } else {
            binding.ivRoute.visibility = View.GONE
        }
        // ivTravel's visibility decides the toggle, and ivWork is always set to the same state.
        binding.ivRoute.setOnClickListener {
            if (binding.ivTravel.visibility == View.VISIBLE) {
                binding.ivTravel.visibility = View.GONE
                binding.ivWork.visibility = View.GONE
            } else {
                binding.ivTravel.visibility = View.VISIBLE
                binding.ivWork.visibility = View.VISIBLE
            }
        }
        binding.ivTravel.setOnClickListener {
            AnkoInternals.internalStartActivity(requireActivity(), TravelTargetActivity::class.java, arrayOf())
            // The shortcuts are visible when this is tapped, so this performClick closes them
            // after the screen is launched.
            binding.ivRoute.performClick()
        }

        binding.ivWork.setOnClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(), OutWorkSelectActivity::class.java, arrayOf(
                    "showLocation" to false
                )
            )
            binding.ivRoute.performClick()
        }
    }

    /**
     * Built lazily on first use in subscribeUi. Its listeners reach the fragment's view models and
     * requireActivity, so they must only run while the fragment is attached.
     */
    private val rvAdapter by lazy {
        FindTypeRouteAdapter().apply {
            // Load-more asks the view model for the next page with the flags true and false.
            loadMoreModule.setOnLoadMoreListener {
                findTypeViewModel.getListData(true, false)
            }
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter as FindTypeRouteAdapter).getItem(position)
                OtherUserInfoActivity.start(requireActivity(),
                    item.user,
                    sex = item.sex)
            }
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The see button requests the poster's chat number, and the result is handled
                    // by the observer set up in dealSee.
                    if (view.id == R.id.tv_see) {
                        (adapter as FindTypeRouteAdapter).data[position].let {
                            seeViewModel.getChatNumber(
                                it.user,
                                it.appKey,
                                it.nick,
                                it.userImageMask ?: ""
                            )
                        }
                    } else if (view.id == R.id.iv_join) {
                        val item = (adapter as FindTypeRouteAdapter).data[position]
                        // If there is no logged-in user, this is true only when item.user is also
                        // null. Users cannot sign up for their own post, and a dialog names the
                        // post kind instead.
                        if (CommonInfo.getUserInfo()?.userId == item.user) {
                            PopUtil.createTextDialog(
                                requireActivity(), "确定",
                                "不能报名自己发布的" + when (item.type) {
                                    1 -> "出差"
                                    2 -> "旅行"
                                    else -> "邀约"
                                }
                            ).show()
                        } else {
                            // Signup goes ahead only when the type is not 3, sign is 0 and canJoin
                            // is true; otherwise the tap does nothing. The position is passed on
                            // and comes back through enterSuccessPos.
                            val isEnter= item.type != 3 && item.sign == 0 && item.canJoin
                            if (isEnter) {
                                invitationViewModel.catNumber(
                                    requireActivity(),
                                    item.type == 4,
                                    item.id,
                                    typeName = when (item.type) {
                                        1 -> "出差"
                                        2 -> "旅行"
                                        else -> "邀约"
                                    },
                                    position = position
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_route
    }

    /**
     * Returns true. This fragment requests location itself in onErrorPageClick and listens for
     * reqLocationSuccess.
     */
    override fun needCustomDealLocation(): Boolean {
        return true
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its state comes from its view models.
         */
        @JvmStatic
        fun newInstance(): FindRouteFragment {
            return FindRouteFragment()
        }
    }
}
