/*
 * Builds a home screen that holds three tabbed list fragments plus a horizontal video list, and
 * does its main setup only after a non-blank location arrives. The first such location wires
 * global dialogs, video list observers and the tab fragments, then clears isFirstGetLocation so
 * later location updates change nothing. The selected tab is driven by MeetViewModel.tabIndex, and
 * lastIndex mirrors it across saved state. The video adapter is built on the first data emission
 * and fed through setLoadData after that. While CommonInfo.isAlbumHasVideo is false, an upload
 * placeholder item is kept at position 0 of the list.
 */
package com.melsatix.core.ui.see

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.MeetVideoListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.event.EventBus
import com.melsatix.core.ui.adapter.MeetVideoAdapter
import com.melsatix.core.ui.base.BaseLoadingViewModel
import com.melsatix.core.ui.base.BaseStatusFragment
import com.melsatix.core.utilities.LocationLiveData
import com.melsatix.core.utilities.PopUtil
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.melsatix.core.utilities.setStopFastClickListener
import com.melsatix.core.databinding.FragmentMeetBinding
import com.melsatix.core.viewmodel.GlobalDialogViewModel
import com.melsatix.core.viewmodel.GlobalDialogViewModelFactory
import com.melsatix.core.viewmodel.MainViewModel
import com.melsatix.core.viewmodel.MainViewModelFactory
import com.melsatix.core.viewmodel.MeetVideoListViewModel
import com.melsatix.core.viewmodel.MeetVideoListViewModelFactory
import com.melsatix.core.viewmodel.MeetViewModel
import com.melsatix.core.viewmodel.MeetViewModelFactory
import com.melsatix.core.viewmodel.ShareModeProvider
import org.jetbrains.anko.support.v4.startActivity

/**
 * 首要页
 */
class MeetFragment : BaseStatusFragment<FragmentMeetBinding>() {

    /**
     * Index into the tab fragment array, in the range 0..2. It selects which fragment
     * loadMultipleRootFragment shows first and is saved under the key "lastIndex".
     */
    private var lastIndex = 0

    /**
     * Cleared after the first non-blank location, so observers and tab fragments are registered
     * once per fragment instance.
     */
    private var isFirstGetLocation = true

    override fun getLayoutId() = R.layout.fragment_meet

    companion object {
        @JvmStatic
        fun newInstance(): MeetFragment = MeetFragment().apply {
        }
    }

    /**
     * Activity-scoped, so fragments of the same activity share this instance.
     */
    private val globalDialogViewModel: GlobalDialogViewModel by activityViewModels { GlobalDialogViewModelFactory() }

    private val meetViewModel: MeetViewModel by activityViewModels { MeetViewModelFactory() }

    /**
     * Taken from the ShareModeProvider store rather than the fragment or activity, so every caller
     * using that provider gets the same instance.
     */
    internal val meetVideoListViewModel: MeetVideoListViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MeetVideoListViewModelFactory())[MeetVideoListViewModel::class.java]
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory())[MainViewModel::class.java]
    }

    /**
     * Binds the model into the layout and hands it to the base class as its loading model.
     */
    override fun onInit(): BaseLoadingViewModel {
        binding.meetViewModel = meetViewModel
        return meetViewModel
    }

    override fun setListener() {
        super.setListener()
        binding.ivMatch.setStopFastClickListener {
            startActivity<MatchSettingActivity>("city" to CommonInfo.city)
        }
    }

    override fun needCustomDealLocation() = true

    override fun onResume() {
        super.onResume()
        // A null reqLocationSuccess counts as not successful, so location is requested again until
        // a non-blank value and a true flag are both present.
        if (LocationLiveData.value.isNullOrBlank() || LocationLiveData.reqLocationSuccess.value != true) {
            LocationLiveData.reqLocation()
        }
    }

    override fun subscribeUi() {
        // For example, a blank first value is ignored, the first non-blank value runs the setup,
        // and a later city change is ignored because the flag is already false.
        LocationLiveData.observe(viewLifecycleOwner) {
            if (it.isNotBlank() && isFirstGetLocation) {
                GlobalDialogViewModel.dealDialogs(requireActivity(), viewLifecycleOwner, globalDialogViewModel)
                subscribeVideoList()
                subscribeList()
                isFirstGetLocation = false
            }
        }
        // Registered right away, unlike dealDialogs, which waits for a location.
        GlobalDialogViewModel.regDataLis(requireActivity(), viewLifecycleOwner, globalDialogViewModel)
        binding.clTab.setOnClickListener {

        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle on first creation keeps the default of 0.
        savedInstanceState ?: return
        lastIndex = savedInstanceState.getInt(::lastIndex.name, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(::lastIndex.name, lastIndex)
    }

    /**
     * Tabs map to indices as hot 0, near 1, new 2, while their fragments are created with
     * arguments 2, 1 and 3. The array order must match the posted indices because fgts[it] is used
     * directly. postValue applies the switch later on the main thread.
     */
    private fun subscribeList() {
        binding.tvHot.setOnClickListener {
            SupportUtil.mark(requireContext(), "home_active")
            meetViewModel.tabIndex.postValue(0)
        }
        binding.tvNear.setOnClickListener {
            SupportUtil.mark(requireContext(), "home_near")
            meetViewModel.tabIndex.postValue(1)
        }
        binding.tvNew.setOnClickListener {
            SupportUtil.mark(requireContext(), "home_new")
            meetViewModel.tabIndex.postValue(2)
        }
        val hot = MeetListFragment.newInstance(2)
        val near = MeetListFragment.newInstance(1)
        val new = MeetListFragment.newInstance(3)
        val fgts = arrayOf(hot, near, new)
        loadMultipleRootFragment(R.id.fgt_container_meet, lastIndex, *fgts)
        // LiveData replays any existing value to a new observer, so a tab index already set in the
        // shared model is shown at once and copied to lastIndex.
        meetViewModel.tabIndex.observe(viewLifecycleOwner) {
            showHideFragment(fgts[it])
            lastIndex = it
        }
        // Requests the first page of videos.
        meetVideoListViewModel.netLoad()
    }

    /**
     * With video in the album, upload placeholders are removed through both removeUpItem and
     * removeAll and the list is redrawn. Without video, one placeholder is inserted at 0 if none
     * exists and the list scrolls to the top. With no adapter yet, every safe call does nothing.
     */
    private fun refreshVideoListByHasVideo() {
        val adapter = binding.rvVideo.adapter as MeetVideoAdapter?
        Log.e("hasVideo", CommonInfo.isAlbumHasVideo.toString())
        if (CommonInfo.isAlbumHasVideo) {
            adapter?.removeUpItem()
            val list = adapter?.data
            list?.removeAll { it.isUpload }
            adapter?.notifyDataSetChanged()
        } else {
            if (adapter?.data?.find { it.isUpload } == null) {
                adapter?.addData(0, MeetVideoListItem(isUpload = true))
            }
            // A missing adapter counts as zero items, so no scroll happens.
            if ((adapter?.itemCount ?: 0) != 0) {
                binding.rvVideo.scrollToPosition(0)
            }
        }
    }

    private fun subscribeVideoList() {
        EventBus.getInstance().with<Boolean>("event_meet_fragment_refresh_list").observe(viewLifecycleOwner) {
            if (it) {
                meetVideoListViewModel.netLoad()
            }
        }
        // An album change refetches user info, and its userInfo emission updates the video flag
        // and refreshes the list.
        EventBus.getInstance().with<Boolean>("album_update").observe(viewLifecycleOwner) {
            mainViewModel.getInfo()
        }
        UploadPhotoAndVideo.getInstance().observe(viewLifecycleOwner) {
            Log.e("video", it.url)
            refreshVideoListByHasVideo()
        }
        mainViewModel.userInfo.observe(viewLifecycleOwner) {
            // An album value of 1 is the only one treated as having video.
            CommonInfo.isAlbumHasVideo = (it).album == 1
            refreshVideoListByHasVideo()
        }
        meetVideoListViewModel.dataList.observe(viewLifecycleOwner, object : Observer<LoadData<MutableList<MeetVideoListItem>>> {
            override fun onChanged(it: LoadData<MutableList<MeetVideoListItem>>) {
                // Emissions without data are dropped.
                val dataList = it.data ?: return
                val adapter = binding.rvVideo.adapter as MeetVideoAdapter?
                if (adapter == null) {
                    if (!CommonInfo.isAlbumHasVideo) {
                        if (dataList.find { item -> item.isUpload } == null) {
                            dataList.add(0, MeetVideoListItem(isUpload = true))
                        }
                    }
                    val newAdapter = MeetVideoAdapter(dataList)
                    binding.rvVideo.adapter = newAdapter
                    newAdapter.setEmptyView(R.layout.loading_dialog)
                    newAdapter.setOnItemChildClickListener { _, view, position ->
                        when (view.id) {
                            // Checks run in order. A woman without video is prompted to upload, a
                            // man without diamond VIP sees the upgrade dialog, a click during
                            // loading is ignored, and otherwise the detail screen opens.
                            R.id.cdVg -> {
                                if (CommonInfo.isWoman && !CommonInfo.isAlbumHasVideo) {
                                    PopUtil.createTextDialog(requireActivity(), "确定", "请先上传视频") { _, dialog ->
                                        UploadPhotoAndVideo.getInstance().toUploadVideo(requireActivity())
                                        dialog.dismiss()
                                    }.show()
                                    return@setOnItemChildClickListener
                                }
                                if (CommonInfo.isMan && !CommonInfo.isDiamondVip) {
                                    SupportUtil.createDialogWithDiamondIcon(requireActivity(), "无限制看视频", "免费查看所有用户上传的视频").show()
                                    return@setOnItemChildClickListener
                                }
                                SupportUtil.mark(requireContext(), "view_video")
                                if (meetVideoListViewModel.isLoading.value == true) {
                                    return@setOnItemChildClickListener
                                }
                                // The flag is true for a woman with video or for any diamond VIP.
                                // A non-VIP man never gets here because the earlier check returns
                                // first.
                                MeetVideoDetailActivity.start(
                                    requireActivity(),
                                    (CommonInfo.isWoman && CommonInfo.isAlbumHasVideo) || CommonInfo.isDiamondVip,
                                    newAdapter.data,
                                    position
                                )
                            }
                            R.id.fl_upload -> {
                                SupportUtil.mark(requireContext(), "upload_video")
                                UploadPhotoAndVideo.getInstance().toUploadVideo(requireActivity())
                            }
                        }
                    }
                    newAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            // true is passed on the load-more path. The first page is started with
                            // netLoad instead.
                            meetVideoListViewModel.getListData(true)
                        }
                    })
                } else {
                    // Later emissions go to the existing adapter together with the current video
                    // flag, which lets it keep or drop the placeholder.
                    adapter.setLoadData(it, CommonInfo.isAlbumHasVideo)
                }
            }
        })
        // The progress bar follows isLoading. A visible bar also means video item clicks are being
        // ignored.
        meetVideoListViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.pbVideo.visibility = View.VISIBLE
            } else {
                binding.pbVideo.visibility = View.GONE
            }
        }
    }
}
