/*
 * Shows invitation posts in a pull-to-refresh list fed by findTypeViewModel, which is set to type
 * "4" before any load. Loads run on first setup, on a swipe, on a refresh event carrying 1, after
 * a location fix and on an error-page click, and each one calls netLoad. The dataList observer
 * stops the spinner and passes the list to the adapter. Row buttons go to seeViewModel (chat) or
 * invitationViewModel (join), and a successful join marks the row and opens a chat with a message
 * built from the post's type.
 */
package com.melsatix.common.ui.find.fragment

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.common.R
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentFindInvitationBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.find.TogetherStrollActivity
import com.melsatix.common.ui.message.chat.ChatHelper
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.TimeUtil
import com.melsatix.common.viewmodel.FindTypeViewModel
import com.melsatix.common.viewmodel.FindTypeViewModelFactory
import com.melsatix.common.viewmodel.InvitationViewModel
import com.melsatix.common.viewmodel.InvitationViewModelFactory
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.internals.AnkoInternals

class FindInvitationFragment : BaseStatusFragment<FragmentFindInvitationBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FindInvitationFragment {
            return FindInvitationFragment()
        }
    }

    private val findTypeViewModel by viewModels<FindTypeViewModel> {
        FindTypeViewModelFactory()
    }

    private val seeViewModel by viewModels<SeeViewModel> {
        SeeViewModelFactory()
    }

    private val invitationViewModel by viewModels<InvitationViewModel> {
        InvitationViewModelFactory()
    }

    private val rvAdapter by lazy {
        FindInvitationAdapter()
    }

    override fun onInit(): BaseLoadingViewModel {
        // Set here, before subscribeUi issues the first netLoad, so every load uses this type
        // value.
        findTypeViewModel.type = "4"
        return findTypeViewModel
    }

    override fun onErrorPageClick() {
        super.onErrorPageClick()
        // Without a city, a location request runs instead, and the reqLocationSuccess observer
        // below reloads once it succeeds; otherwise the list reloads directly.
        if (findTypeViewModel.city.isEmpty()) {
            LocationLiveData.reqLocation()
        } else {
            findTypeViewModel.netLoad()
        }
    }

    override fun subscribeUi() {

        // Only the value 1 reloads; the spinner is switched on by hand because this refresh does
        // not come from a swipe.
        EventBus.instance.with<Int>("findfragment_event_key_refresh_child").observe(viewLifecycleOwner) {
            if (it == 1) {
                binding.srlRefresh.isRefreshing = true
                findTypeViewModel.netLoad()
            }
        }

        // Registers the join and chat observers before the first load is started at the end of
        // this method.
        dealInvitation()
        dealSee()

        with(binding.srlRefresh) {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                findTypeViewModel.netLoad()
            }
        }

        with(binding.rv) {

            rvAdapter.setOnItemClickListener { _, _, position ->
                val data = rvAdapter.data[position] as FindFilterItem
                requireActivity().let {
                    OtherUserInfoActivity.start(it, data.user, sex = data.sex)
                }
            }

            rvAdapter.loadMoreModule.setOnLoadMoreListener {
                findTypeViewModel.getListData(true, false)
            }

            rvAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.tv_see) {
                    val item = rvAdapter.data[position] as FindFilterItem
                    // A null userImageMask is passed as an empty string.
                    seeViewModel.getChatNumber(item.user, item.appKey, item.nick, item.userImageMask ?: "")
                } else if (view.id == R.id.tv_join) {
                    val item = rvAdapter.data[position] as FindFilterItem
                    // A user cannot join their own post; the type picks the noun, so type 2 gives
                    // "不能报名自己发布的旅行", and any type other than 1 or 2 gives "邀约".
                    if (CommonInfo.userInfo?.userId == item.user) {
                        val stringBuilder = StringBuilder()
                        stringBuilder.append("不能报名自己发布的").append(
                            when (item.type) {
                                1 -> {
                                    "出差"
                                }
                                2 -> {
                                    "旅行"
                                }
                                else -> {
                                    "邀约"
                                }
                            }
                        )
                        PopUtil.createTextDialog(
                            requireActivity(),
                            "确定",
                            stringBuilder.toString()
                        ).show()
                        return@setOnItemChildClickListener
                    }
                    // Joining needs a type other than 3, sign 0 and canJoin; otherwise the tap
                    // does nothing. The row position is passed on so that the result can come back
                    // through enterSuccessPos to the same row.
                    if (item.type != 3 && item.sign == 0 && item.canJoin) {
                        invitationViewModel.catNumber(
                            requireActivity(),
                            item.type == 4,
                            item.group, typeDesc = when (item.type) {
                                1 -> {
                                    "出差"
                                }
                                2 -> {
                                    "旅行"
                                }
                                else -> {
                                    "邀约"
                                }
                            }, adapterPosition = position
                        )
                    }
                }
            }
            adapter = rvAdapter

            layoutManager = LinearLayoutManager(requireContext())

            // Zero durations make row updates, such as setEnterInv after a join, redraw at once
            // without animation.
            itemAnimator?.apply {
                addDuration = 0
                removeDuration = 0
                changeDuration = 0
            }

        }

        // Every load result, including a refresh started by the event or the error page, ends the
        // spinner here.
        findTypeViewModel.dataList.observe(viewLifecycleOwner) {
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        }

        binding.ivInvitation.setOnClickListener {
            // While no city is known, a location request starts and a toast asks the user to
            // retry; once a city exists the tap is logged as "tour_punch_in" and
            // TogetherStrollActivity opens with that city and a one-element array holding it.
            if (CommonInfo.city.isBlank()) {
                LocationLiveData.reqLocation()
                Toast.makeText(requireActivity(),"正在定位中，请稍后再试",Toast.LENGTH_SHORT).show()
            } else {
                SupportUtil.mark(requireContext(), "tour_punch_in")
                val citys = arrayOf(CommonInfo.city)
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    TogetherStrollActivity::class.java,
                    arrayOf<Pair<String, Any?>>("city" to citys[0], "citys" to citys)
                )
            }
        }

        // Only a successful fix reloads, which completes the location request made from the error
        // page or the button.
        LocationLiveData.reqLocationSuccess.observe(viewLifecycleOwner) {
            if (it) {
                findTypeViewModel.netLoad()
            }
        }

        // Initial load, issued after all observers and listeners are in place.
        findTypeViewModel.netLoad()
    }

    override val layoutId: Int get() {
        return R.layout.fragment_find_invitation
    }

    override fun needCustomDealLocation(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button hides or shows again when CommonInfo.hasInvitation
        // changes while another screen is open.
        if (CommonInfo.hasInvitation) {
            binding.ivInvitation.visibility = View.GONE
        } else {
            binding.ivInvitation.visibility = View.VISIBLE
        }
    }

    // 处理聊天按钮
    private fun dealSee() {
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel)
    }

    // 处理邀约报名
    private fun dealInvitation() {
        InvitationViewModel.dealInv(requireActivity(), viewLifecycleOwner, invitationViewModel)
        invitationViewModel.enterSuccessPos.observe(viewLifecycleOwner) {
            // A position no longer inside the current data, for example after the list was
            // replaced, is ignored.
            if (it !in rvAdapter.data.indices) {
                return@observe
            }
            rvAdapter.setEnterInv(it)
            val item = rvAdapter.data[it] as FindFilterItem
            // Type 3 rows are marked as joined but open no chat.
            if(item.type == 3){
                return@observe
            }

            // Chat opens only with a non-empty appKey; the avatar is the mask when it is non-null
            // and non-empty, else userImage, else an empty string.
            if (item.appKey.isNotEmpty()) {
                val userImage = if (item.userImageMask == null || item.userImageMask.isEmpty()) item.userImage
                    ?: "" else item.userImageMask
                ChatHelper.chat(
                    requireContext(),
                    item.nick,
                    userImage,
                    item.appKey,
                    item.user,
                    when (item.type) {
                        // Types 1 and 2 use a fixed sentence with the post's name filled in.
                        1 -> {
                            "我近期也要去${item.name}出差，可否与你同行？"
                        }
                        2 -> {
                            "我近期也想去${item.name}旅行，有机会可以一起哦！"
                        }
                        else -> {
                            // Other types build the message from time, cType and money; a missing
                            // or non-numeric cType becomes 0, and a null time or money throws at
                            // the !! operator.
                            TimeUtil.enterInvMessage(
                                item.time!!,
                                item.cType?.toIntOrNull() ?: 0,
                                item.money!!,
                                item.name
                            )
                        }
                    }, false
                )
            }
        }
    }
}
