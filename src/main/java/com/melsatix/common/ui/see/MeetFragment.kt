/*
 * Hosts the meet screen: a video strip on top and three tabbed list fragments below, all wired up
 * only after a non-blank location first arrives. subscribeUi observes LocationLiveData, and on the
 * first non-blank value it runs firstEnter, subscribeVideoList and subscribeList once, guarded by
 * isFirstGetLocation. The strip's adapter is built on the first dataList emission and reused
 * afterwards. User-info, upload and album events keep its leading upload item in step with
 * CommonInfo.isAlbumHasVideo. The chosen tab lives in meetViewModel.tabIndex and is mirrored into
 * lastIndex, which is saved and restored with instance state.
 */
package com.melsatix.common.ui.see

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.R
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.databinding.FragmentMeetBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.MeetVideoAdapter
import com.melsatix.common.ui.base.BaseLoadingViewModel
import com.melsatix.common.ui.base.BaseStatusFragment
import com.melsatix.common.utilities.LocationLiveData
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.viewmodel.GlobalDialogViewModel
import com.melsatix.common.viewmodel.GlobalDialogViewModelFactory
import com.melsatix.common.viewmodel.MainViewModel
import com.melsatix.common.viewmodel.MainViewModelFactory
import com.melsatix.common.viewmodel.MeetVideoListViewModel
import com.melsatix.common.viewmodel.MeetVideoListViewModelFactory
import com.melsatix.common.viewmodel.MeetViewModel
import com.melsatix.common.viewmodel.MeetViewModelFactory
import com.melsatix.common.viewmodel.ShareModeProvider
import org.jetbrains.anko.internals.AnkoInternals

class MeetFragment : BaseStatusFragment<FragmentMeetBinding>() {
    /**
     * Position in the fragments array of the tab being shown; passed to loadMultipleRootFragment
     * as the initially shown fragment and persisted under "lastIndex".
     */
    private var lastIndex: Int = 0
    private val globalDialogViewModel: GlobalDialogViewModel by activityViewModels { GlobalDialogViewModelFactory() }

    private val meetViewModel: MeetViewModel by activityViewModels { MeetViewModelFactory() }

    /**
     * Obtained from ShareModeProvider rather than from this fragment or its activity, so every
     * caller of that provider gets the same instance; it is lazy, so it is created on first use
     * inside the observers.
     */
    private val meetVideoListViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MeetVideoListViewModelFactory())
            .get(MeetVideoListViewModel::class.java)
    }

    private val mainViewModel by lazy {
        ViewModelProvider(ShareModeProvider.getInstance(), MainViewModelFactory())
            .get(MainViewModel::class.java)
    }

    override val layoutId: Int
        get() = R.layout.fragment_meet

    override fun needCustomDealLocation() = true

    override fun onInit(): BaseLoadingViewModel {
        binding.meetViewModel = meetViewModel
        return meetViewModel
    }

    override fun setListener() {
        super.setListener()
        binding.ivMatch.setStopFastClickListener {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                MatchSettingActivity::class.java,
                arrayOf("city" to CommonInfo.city)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests a location on each resume that has no non-blank location or no confirmed
        // successful request; the comparison with true makes a null success value count as not yet
        // successful.
        if (LocationLiveData.value.isNullOrBlank() || LocationLiveData.reqLocationSuccess.value != true) {
            LocationLiveData.reqLocation()
        }
    }

    /**
     * Cleared after the first non-blank location, so the setup in subscribeUi's observer runs only
     * once for this fragment instance even though LocationLiveData can emit many times.
     */
    private var isFirstGetLocation = true

    private fun subscribeVideoList() {
        // The refresh event reloads only when its payload is true; album_update refetches user
        // info, and the userInfo observer below then recomputes isAlbumHasVideo from it.
        EventBus.getInstance().with<Boolean>("event_meet_fragment_refresh_list")
            .observe(viewLifecycleOwner, { if (it) meetVideoListViewModel.netLoad() })
        EventBus.getInstance().with<Boolean>("album_update")
            .observe(viewLifecycleOwner, { mainViewModel.getInfo() })
        UploadPhotoAndVideo.getInstance().observe(viewLifecycleOwner, {
            // update video list
            Log.e("video", it.url)
            refreshVideoListByHasVideo()
        })

        // Only album == 1 counts as having a video; the flag is set before
        // refreshVideoListByHasVideo so the refresh reads the new value.
        mainViewModel.userInfo.observe(viewLifecycleOwner, {
            CommonInfo.isAlbumHasVideo = it.album == 1
            refreshVideoListByHasVideo()
        })

        meetVideoListViewModel.dataList.observe(viewLifecycleOwner, {
            // Emissions with null data are ignored entirely, leaving both the adapter and the list
            // unchanged.
            val netData = it.data?.toMutableList() ?: return@observe
            val rv = binding.rvVideo
            val currentAdapter = rv.adapter
            // Only the first non-null emission builds the adapter and registers its click and
            // load-more listeners; later emissions go to setLoadData on the same adapter.
            if (currentAdapter == null) {
                // For example, a user without an album video who receives items [A, B] starts with
                // [upload, A, B]; the none check stops a second upload item from being added if
                // the data already holds one.
                if (!CommonInfo.isAlbumHasVideo) {
                    //相册没有视频时 在第一位插入上传项
                    if (netData.none { item -> item.isUpload }) {
                        netData.add(0, MeetVideoListItem(isUpload = true))
                    }
                }
                val adapter = MeetVideoAdapter(netData)
                rv.adapter = adapter
                adapter.setEmptyView(R.layout.loading_dialog)

                adapter.setOnItemChildClickListener { _, view, pos ->
                    when (view.id) {
                        R.id.cdVg -> {
                            // The gates run in order: women without an album video are sent to
                            // upload first, then men without diamond VIP get the VIP prompt; only
                            // users past both checks are marked and may open the detail screen.
                            if (CommonInfo.isWoman && !CommonInfo.isAlbumHasVideo) {
                                PopUtil.createTextDialog(
                                    requireActivity(),
                                    "确定",
                                    "请先上传视频"
                                ) { _: Int, dia: Dialog ->
                                    UploadPhotoAndVideo.getInstance()
                                        .toUploadVideo(requireActivity())
                                    dia.dismiss()
                                }.show()
                                return@setOnItemChildClickListener
                            }
                            //男用户是钻石vip 可以无限看
                            if (CommonInfo.isMan && !CommonInfo.isDiamondVip) {
                                //提示开通钻石vip
                                SupportUtil.createDialogWithDiamondIcon(
                                    requireActivity(),
                                    "无限制看视频",
                                    "免费查看所有用户上传的视频"
                                ).show()
                                return@setOnItemChildClickListener
                            }
                            SupportUtil.mark(requireContext(), "view_video")
                            // Clicks made while a list load is running are dropped after the
                            // view_video mark has already been recorded.
                            if (meetVideoListViewModel.isLoading().value == true) return@setOnItemChildClickListener
                            // && binds tighter than ||, so the flag is true for women with an
                            // album video or for any diamond VIP; a man with diamond VIP gets
                            // true.
                            MeetVideoDetailActivity.start(
                                requireActivity(),
                                CommonInfo.isWoman && CommonInfo.isAlbumHasVideo || CommonInfo.isDiamondVip,
                                adapter.data,
                                pos
                            )
                        }
                        R.id.fl_upload -> {
                            SupportUtil.mark(requireContext(), "upload_video")
                            UploadPhotoAndVideo.getInstance().toUploadVideo(requireActivity())
                        }
                    }
                }
                // Load-more calls getListData(true); its results arrive through dataList and reach
                // the existing adapter via setLoadData.
                adapter.loadMoreModule.setOnLoadMoreListener {
                    meetVideoListViewModel.getListData(true)
                }
            } else {
                //加载更多 或刷新
                (currentAdapter as MeetVideoAdapter).setLoadData(it, CommonInfo.isAlbumHasVideo)
            }
        })
        meetVideoListViewModel.isLoading().observe(viewLifecycleOwner, {
            if (it) binding.pbVideo.visibility = View.VISIBLE
            else binding.pbVideo.visibility = View.GONE
        })
    }

    /**
     * Does nothing while the adapter has not been created, because every change goes through the
     * nullable adt; on first creation the dataList observer inserts the upload item itself.
     */
    private fun refreshVideoListByHasVideo() {
        val adt = (binding.rvVideo.adapter as MeetVideoAdapter?)
        Log.e("hasVideo", CommonInfo.isAlbumHasVideo.toString())
        // With a video, the upload entry is removed both by removeUpItem and by dropping any
        // remaining isUpload items from data, and then the whole list is redrawn.
        if (CommonInfo.isAlbumHasVideo) {
            //删除第一个
            adt?.removeUpItem()
            //删除上传项
            adt?.data?.removeAll { it.isUpload }
            // Refreshes the list after the removal so the shown items match adapter.data.
            adt?.notifyDataSetChanged()
        } else {
            // Without a video, an upload item is added at position 0 only if none exists, and a
            // non-empty list scrolls to the top so that entry is in view.
            val isUpload = adt?.data?.find { it.isUpload } != null
            if (!isUpload) {
                //没有上传项时 插入到第一个
                adt?.addData(0, MeetVideoListItem(isUpload = true))
            }
            if ((adt?.itemCount ?: 0) != 0) {
                binding.rvVideo.scrollToPosition(0)
            }
        }
    }

    private fun subscribeList() {

        // Each tab only posts its index, and postValue delivers it later on the main thread; the
        // tabIndex observer below performs the actual switch.
        binding.tvHot.setOnClickListener { SupportUtil.mark(requireContext(), "home_active");meetViewModel.tabIndex.postValue(0) }
        binding.tvNear.setOnClickListener { SupportUtil.mark(requireContext(), "home_near");meetViewModel.tabIndex.postValue(1) }
        binding.tvNew.setOnClickListener { SupportUtil.mark(requireContext(), "home_new");meetViewModel.tabIndex.postValue(2) }

        // The tab index selects by array position, not by the newInstance argument: index 0 shows
        // newInstance(2), index 1 shows newInstance(1) and index 2 shows newInstance(3).
        val fragments = arrayOf(
            MeetListFragment.newInstance(2),
            MeetListFragment.newInstance(1),
            MeetListFragment.newInstance(3)
        )

        // 初始化
        loadMultipleRootFragment(R.id.fgt_container_meet, lastIndex, *fragments)


        // Also records the index in lastIndex so that onSaveInstanceState stores the current tab.
        meetViewModel.tabIndex.observe(viewLifecycleOwner, {
            showHideFragment(fragments[it])
            lastIndex = it
        })

        // The first video load starts only here, after subscribeVideoList has registered the
        // dataList observer, since subscribeUi calls it before subscribeList.
        meetVideoListViewModel.netLoad()
    }


    override fun subscribeUi() {
        // The whole screen setup waits for a non-blank location; blank values are skipped without
        // clearing isFirstGetLocation.
        LocationLiveData.observe(viewLifecycleOwner, {
            if (it.isNotBlank() && isFirstGetLocation) {
                GlobalDialogViewModel.firstEnter(requireActivity(), viewLifecycleOwner, globalDialogViewModel)
                subscribeVideoList()
                subscribeList()
                isFirstGetLocation = false
            }
        })
        // Registered at once, without waiting for a location.
        GlobalDialogViewModel.regDataLis(requireActivity(), viewLifecycleOwner, globalDialogViewModel)
        // 拦截点击 不传给下层
        binding.clTab.setOnClickListener { }
    }

    /**
     * Restores the tab index written by onSaveInstanceState; with no saved state the current value
     * is kept.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            lastIndex = savedInstanceState.getInt("lastIndex", 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastIndex", lastIndex)
    }

    companion object {

        @JvmStatic
        fun newInstance(): MeetFragment {
            return MeetFragment()
        }
    }


}
