/*
 * Shows a swipe-refreshable, paginated list of FindFilterItem entries of type "3", loaded through
 * FindTypeViewModel, from which the user can open a profile or ask for a chat through
 * SeeViewModel. onInit sets the type on the view model and returns it to the base fragment.
 * subscribeUi then wires the refresh event, the mark icon, the chat handling, the adapter and the
 * list observer, and ends with the first netLoad. Each list emission stops the spinner and hands
 * the data to the adapter. The mark icon is rechecked on every resume and opens FindSearchActivity
 * only once a city is known.
 */
package com.melsatix.common.ui.find.fragment

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.common.R
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentFindMarkBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.ui.find.FindSearchActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.MarkUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.viewmodel.FindTypeViewModel
import com.melsatix.common.viewmodel.FindTypeViewModelFactory
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.internals.AnkoInternals

class FindTypeMarkFragment : BaseStatusFragment<FragmentFindMarkBinding>() {
    private val findTypeViewModel: FindTypeViewModel by viewModels { FindTypeViewModelFactory() }
    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    /**
     * Built lazily, on first use in subscribeUi. Load-more goes through getListData(true, false),
     * while full reloads go through netLoad.
     */
    private val rvAdapter: FindTypeMarkAdapter by lazy {
        FindTypeMarkAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                findTypeViewModel.getListData(true, false)
            }
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as FindFilterItem
                OtherUserInfoActivity.start(requireActivity(), item.user, sex = item.sex)
            }
            // Only the tv_see child is handled, and other child ids do nothing. A null
            // userImageMask is passed on as an empty string.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_see -> {
                        val item = adapter.data[position] as FindFilterItem
                        seeViewModel.getChatNumber(item.user, item.appKey, item.nick, item.userImageMask.orEmpty())
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FindTypeMarkFragment = FindTypeMarkFragment()
    }

    override fun needCustomDealLocation(): Boolean = true

    override val layoutId: Int get() = R.layout.fragment_find_mark

    override fun onInit(): BaseLoadingViewModel {
        // The same view model instance is tagged with type "3" and then returned as the loading
        // view model.
        findTypeViewModel.type = "3"
        return findTypeViewModel
    }

    override fun onErrorPageClick() {
        super.onErrorPageClick()
        if (findTypeViewModel.city.isEmpty()) {
            //没有定位城市，重新定位
            LocationLiveData.reqLocation()
        } else {
            findTypeViewModel.netLoad()
        }
    }

    override fun subscribeUi() {

        // Only the value 2 triggers a reload. The spinner is switched on by hand because
        // SwipeRefreshLayout shows it by itself only for a user's pull gesture.
        EventBus.instance.with<Int>("findfragment_event_key_refresh_child").observe(this) {
            if (it == 2) {
                binding.srlRefresh.isRefreshing = true
                findTypeViewModel.netLoad()
            }
        }


        hideOrShowMarkIcon()
        dealSee()

        binding.srlRefresh.run {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                findTypeViewModel.netLoad()
            }
        }
        binding.rv.run {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With all durations at zero, swapping in a new page shows no insert, remove or change
            // animation.
            itemAnimator?.run {
                addDuration = 0
                removeDuration = 0
                changeDuration = 0
            }
        }

        // The spinner is cleared on every emission, whether the load came from a pull, the event
        // bus or load-more.
        findTypeViewModel.dataList.observe(viewLifecycleOwner) {
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)

        }

        findTypeViewModel.netLoad()
    }

    /**
     * Visibility is recomputed on each resume, so the icon follows the current MarkUtil.isCanMark
     * after the user returns.
     */
    override fun onResume() {
        super.onResume()
        hideOrShowMarkIcon()
    }

    private fun hideOrShowMarkIcon() {
        if (MarkUtil.isCanMark) {
            binding.ivMark.visibility = View.VISIBLE
        } else {
            binding.ivMark.visibility = View.GONE
        }
        // Each call replaces the previous listener. The check reads CommonInfo.city, not the view
        // model's city.
        binding.ivMark.setOnClickListener {
            if (CommonInfo.city.isBlank()) {
                //定位城市失败，重新定位
                LocationLiveData.reqLocation()
                Toast.makeText(requireActivity(), "正在定位中，请稍后再试", Toast.LENGTH_SHORT).show()
            } else {
                SupportUtil.mark(requireContext(), "tour_punch_in")
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    FindSearchActivity::class.java,
                    arrayOf("city" to CommonInfo.city)
                )
            }
        }
    }

    private fun dealSee() {
        // The chat handling is bound to viewLifecycleOwner rather than to the fragment itself.
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel)
    }
}
