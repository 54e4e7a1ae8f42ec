/*
 * Shows a refreshable, pageable list of entries that FindTypeViewModel loads for type "4", and
 * lets the user open a poster's profile, request chat access or sign up for an entry. subscribeUi
 * connects three view models. findTypeViewModel pushes dataList into the adapter, seeViewModel
 * serves the "see" button, and invitationViewModel handles joining. When invitationViewModel
 * reports a successful sign-up through enterSuccessPos, the row is marked and a chat screen opens
 * with a prefilled message. Without a known city, loading waits for a location request, and
 * reqLocationSuccess starts the reload. dealInvitation and dealSee run before the click listeners
 * are set, so their observers are ready before the first request.
 */
package com.melsatix.core.ui.find.fragment

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.melsatix.core.R
import com.melsatix.core.bean.FindFilterItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.FragmentFindInvitationBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.find.TogetherStrollActivity
import com.melsatix.core.ui.message.chat.ChatActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.TimeUtil
import com.melsatix.core.viewmodel.FindTypeViewModel
import com.melsatix.core.viewmodel.FindTypeViewModelFactory
import com.melsatix.core.viewmodel.InvitationViewModel
import com.melsatix.core.viewmodel.InvitationViewModelFactory
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory
import kotlin.jvm.JvmStatic
import org.jetbrains.anko.internals.AnkoInternals

class FindInvitationFragment : BaseStatusFragment<FragmentFindInvitationBinding>() {
    companion object {
        @JvmStatic
        fun newInstance() = FindInvitationFragment()
    }

    private val findTypeViewModel by viewModels<FindTypeViewModel> { FindTypeViewModelFactory() }
    private val seeViewModel by viewModels<SeeViewModel> { SeeViewModelFactory() }
    private val invitationViewModel by viewModels<InvitationViewModel> { InvitationViewModelFactory() }

    /**
     * The type is set here, before any netLoad, because every load in subscribeUi reads it from
     * the same view model instance.
     */
    override fun onInit(): BaseLoadingViewModel {
        findTypeViewModel.type = "4"
        return findTypeViewModel
    }

    /**
     * With no city yet, this requests location instead of reloading, and the reqLocationSuccess
     * observer triggers netLoad once it succeeds. With a city, it reloads directly.
     */
    override fun onErrorPageClick() {
        super.onErrorPageClick()
        if (findTypeViewModel.city.isEmpty()) {
            LocationLiveData.reqLocation()
        } else {
            findTypeViewModel.netLoad()
        }
    }

    override fun needCustomDealLocation(): Boolean = true

    private val rvAdapter: FindInvitationAdapter by lazy {
        FindInvitationAdapter()
    }

    override fun subscribeUi() {
        // Only the value 1 shows the spinner and reloads, and other values are ignored. This
        // observer is tied to the fragment's lifecycle rather than viewLifecycleOwner.
        EventBus.getInstance()
            .with<Int>("findfragment_event_key_refresh_child")
            .observe(this, Observer {
                if (it == 1) {
                    binding.srlRefresh.isRefreshing = true
                    findTypeViewModel.netLoad()
                }
            })
        dealInvitation()
        dealSee()
        binding.run {
            //dealRecyclerView
            srlRefresh.run {
                setColorSchemeColors(resources.getColor(R.color.colorPrimary))
                setOnRefreshListener {
                    findTypeViewModel.netLoad()
                }
            }
            rv.run {
                // The position indexes the adapter's current data, and the item is cast to
                // FindFilterItem to pass its user id and sex to the profile screen.
                rvAdapter.setOnItemClickListener { adapter, view, position ->
                    val bean = rvAdapter.data[position] as FindFilterItem
                    OtherUserInfoActivity.start(requireActivity(), bean.user,null,bean.sex)
                }
                rvAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        findTypeViewModel.getListData(true, false)
                    }

                })
                rvAdapter.setOnItemChildClickListener { adp, view, position ->
                    if (view.id == R.id.tv_see) {
                        val item = rvAdapter.data[position] as FindFilterItem
                        // A null userImageMask is sent as an empty string.
                        seeViewModel.getChatNumber(item.user,item.appKey,item.nick,item.userImageMask.orEmpty())
                    } else if (view.id == R.id.tv_join) {
                        val item = rvAdapter.data[position] as FindFilterItem
                        // Posters cannot join their own entry. The dialog names the entry kind
                        // with the same mapping used for catNumber: 1, 2, and everything else.
                        if (CommonInfo.userInfo?.userId==item.user){
                            PopUtil.createTextDialog(
                                activity = requireActivity(), rightStr = "确定", message = "不能报名自己发布的${when (item.type) {
                                    1 -> {
                                        "出差"
                                    }
                                    2 -> {
                                        "旅行"
                                    }
                                    else -> {
                                        "邀约"
                                    }
                                }}"
                            ).show()
                            return@setOnItemChildClickListener
                        }
                        // Type 3 entries, entries with a nonzero sign, and entries whose canJoin
                        // is false are ignored silently, with no message.
                        if (item.type == 3)return@setOnItemChildClickListener
                        if (item.sign!=0)return@setOnItemChildClickListener
                        if (!item.canJoin)return@setOnItemChildClickListener
                        // The position is passed along so enterSuccessPos can report it back to
                        // dealInvitation. For example, a type 4 item gets isState4 true and the
                        // third label, and a type 2 item gets isState4 false and the second label.
                        invitationViewModel.catNumber(
                            activity = requireActivity(),
                            isState4 = item.type == 4,
                            id = item.id,
                            type= when (item.type) {
                                1 -> {
                                    "出差"
                                }
                                2 -> {
                                    "旅行"
                                }
                                else -> {
                                    "邀约"
                                }
                            }, pos = position
                        )
                    }
                }
                adapter = rvAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // With zero durations, row changes such as those made by setEnterInv appear
                // without animation.
                itemAnimator?.let {
                    it.addDuration = 0
                    it.removeDuration = 0
                    it.changeDuration = 0
                }
            }
            findTypeViewModel.dataList.observe(viewLifecycleOwner, Observer {
                // Every emission, from a refresh, the initial load or a load-more, stops the
                // spinner before the adapter receives the data.
                srlRefresh.isRefreshing = false
                rvAdapter.setLoadData(it)
            })

            ivInvitation.setOnClickListener {
                // With a blank city, the tap only requests location and shows a toast. Otherwise
                // it records an event and opens TogetherStrollActivity with the city, both alone
                // and as a one-element array.
                if (CommonInfo.city.isBlank()) {
                    LocationLiveData.reqLocation()
                    Toast.makeText(requireActivity(),"正在定位中，请稍后再试",Toast.LENGTH_SHORT).show()
                } else {
                    SupportUtil.mark(requireContext(), "tour_punch_in")
                    val citys = arrayOf(CommonInfo.city)
                    AnkoInternals.internalStartActivity(
                        requireActivity(),
                        TogetherStrollActivity::class.java,
                        arrayOf(Pair("city", citys[0]), Pair("citys", citys))
                    )
                }
            }
            // Only a true result reloads, which completes the retry path started in
            // onErrorPageClick and from the invitation button.
            LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner, Observer {
                if (it){
                    findTypeViewModel.netLoad()
                }
            })
            // This initial load runs after all observers are registered, so its result reaches the
            // adapter.
            findTypeViewModel.netLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked again on every resume, so a change made on another screen takes
        // effect when the user returns.
        binding.ivInvitation.visibility = if (CommonInfo.hasInvitation) View.GONE else View.VISIBLE
    }


    override fun getLayoutId(): Int = R.layout.fragment_find_invitation

    private fun dealSee() {
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel)
    }

    private fun dealInvitation() {
        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner, Observer { pos ->
            rvAdapter.setEnterInv(pos)
            // The item is read after setEnterInv, at the same position passed to catNumber.
            val data = rvAdapter.data[pos] as FindFilterItem
            // A type 3 row is still marked as entered, but no chat is opened.
            if (data.type == 3){
                return@Observer
            }
            // The chat opens only when the entry has an appKey. The header prefers userImageMask,
            // then falls back to userImage, then to an empty string.
            if (data.appKey.isNotEmpty()) {
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    ChatActivity::class.java,
                    arrayOf(
                        Pair("chat_name", data.nick),
                        Pair("chat_header", if (data.userImageMask.isNullOrEmpty()) data.userImage ?: "" else data.userImageMask),
                        Pair("chat_key", data.appKey),
                        Pair("uid", data.user),
                        Pair("chatMessage", when (data.type) {
                            // Types 1 and 2 get fixed sentences that embed the entry's name.
                            1 -> {
                                "我近期也要去${data.name}出差，可否与你同行？"
                            }
                            2 -> {
                                "我近期也想去${data.name}旅行，有机会可以一起哦！"
                            }
                            else -> {
                                // Other types build the message from time, money and name. cType
                                // is parsed to an Int, and null or non-numeric text such as "a"
                                // becomes 0. time and money are asserted non-null, so a null in
                                // either throws here.
                                TimeUtil.enterInvMessage(
                                    data.time!!,
                                    data.cType?.toIntOrNull() ?: 0,
                                    data.money!!,
                                    data.name
                                )
                            }
                        })
                    )
                )
            }
        })
    }

}
