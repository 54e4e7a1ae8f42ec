/*
 * Shows a list loaded by FindTypeViewModel, with its type set to "3", in a swipe-to-refresh
 * RecyclerView, plus a mark button that opens FindSearchActivity for the current city. onInit sets
 * up the view model and hands it to the base fragment. subscribeUi then wires the shared refresh
 * event, the pull gesture, the adapter and the dataList observer, and starts the first netLoad.
 * Each new dataList value stops the spinner and goes to the adapter's setLoadData, while load-more
 * calls getListData(true, false). Tapping a row opens that user's profile, and tapping tv_see asks
 * SeeViewModel for a chat number.
 */
package com.melsatix.core.ui.find.fragment

import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatix.core.R
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.databinding.FragmentFindMarkBinding
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.ui.find.FindSearchActivity
import com.melsatix.core.ui.user.OtherUserInfoActivity
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.MarkUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.viewmodel.FindTypeViewModel
import com.melsatix.core.viewmodel.FindTypeViewModelFactory
import com.melsatix.core.viewmodel.SeeViewModel
import com.melsatix.core.viewmodel.SeeViewModelFactory
import org.jetbrains.anko.startActivity

class FindTypeMarkFragment : BaseStatusFragment<FragmentFindMarkBinding>() {

    internal val findTypeViewModel: FindTypeViewModel by viewModels {
        FindTypeViewModelFactory()
    }

    internal val seeViewModel by viewModels<SeeViewModel> {
        SeeViewModelFactory()
    }

    companion object {
        @JvmStatic
        fun newInstance() = FindTypeMarkFragment()
    }

    /**
     * Sets type on the view model before returning it, so the base fragment receives it already
     * configured.
     */
    override fun onInit(): BaseLoadingViewModel {
        findTypeViewModel.apply {
            type = "3"
        }
        return findTypeViewModel
    }

    /**
     * If there is no city yet, a retry asks for a location instead of loading the list; otherwise
     * it reloads directly.
     */
    override fun onErrorPageClick() {
        super.onErrorPageClick()
        if(findTypeViewModel.city.isEmpty()) {
            LocationLiveData.reqLocation()
        } else {
            findTypeViewModel.netLoad()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_mark
    }

    override fun subscribeUi() {

        // Only the value 2 on this shared key refreshes this fragment. The spinner is switched on
        // here because no pull gesture started it.
        EventBus.getInstance().with<Int>("findfragment_event_key_refresh_child").observe(this, Observer {
            if(it == 2) {
                binding.srlRefresh.isRefreshing = true
                findTypeViewModel.netLoad()
            }
        })

        hideOrShowMarkIcon()
        dealSee()

        binding.srlRefresh.apply {
            setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            setOnRefreshListener {
                findTypeViewModel.netLoad()
            }
        }

        binding.rv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Zero durations make item adds, removes and changes show at once, with no animation.
            itemAnimator?.apply {
                addDuration = 0
                removeDuration = 0
                changeDuration = 0
            }
        }

        // Clearing isRefreshing here ends the spinner for both pull and event refreshes as soon as
        // a list arrives.
        findTypeViewModel.dataList.observe(viewLifecycleOwner, Observer {
            binding.srlRefresh.isRefreshing = false
            rvAdapter.setLoadData(it)
        })

        findTypeViewModel.netLoad()

    }

    override fun onResume() {
        super.onResume()
        // Checks the mark icon's visibility again on every resume, not only once in subscribeUi.
        hideOrShowMarkIcon()
    }

    private fun hideOrShowMarkIcon() {
        if(MarkUtil.isCanMark()) {
            binding.ivMark.visibility = View.VISIBLE
        } else {
            binding.ivMark.visibility = View.GONE
        }
        // A blank city means there is no location yet, so the click asks for one and shows a toast
        // to try again instead of opening the search.
        binding.ivMark.setOnClickListener {
            if(CommonInfo.city.isBlank()) {
                LocationLiveData.reqLocation()
                Toast.makeText(requireActivity(), "正在定位中，请稍后再试", Toast.LENGTH_SHORT).show()
            } else {
                SupportUtil.mark(requireContext(), "tour_punch_in")
                requireActivity().startActivity<FindSearchActivity>(
                    "city" to CommonInfo.city)
            }
        }
    }

    private fun dealSee() {
        SeeViewModel.dealChat(requireActivity(), viewLifecycleOwner, seeViewModel)
    }

    override fun needCustomDealLocation(): Boolean = true

    /**
     * The adapter and its listeners are created lazily, on first use when subscribeUi assigns it
     * to the RecyclerView.
     */
    private val rvAdapter: FindTypeMarkAdapter by lazy {
        FindTypeMarkAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                findTypeViewModel.getListData(true, false)
            }
            setOnItemClickListener { adapter, _, position ->
                (adapter as FindTypeMarkAdapter).data.get(position).let { bean ->
                    OtherUserInfoActivity.start(requireActivity(), bean.user, sex = bean.sex)
                }
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // A null userImageMask is passed on as an empty string.
                    R.id.tv_see -> {
                        (adapter as FindTypeMarkAdapter).data.get(position).let { filterItem ->
                            seeViewModel.getChatNumber(filterItem.user, filterItem.appKey, filterItem.nick, filterItem.userImageMask ?: "")
                        }
                    }
                }
            }
        }
    }

}
