package com.melsatix.common.ui.see

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.PagerSnapHelper
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.databinding.ActivityMeetVideoDetailBinding
import com.melsatix.common.event.EventBus
import com.melsatix.common.ui.adapter.MeetVideoDetailAdapter
import com.melsatix.common.ui.other.ReportTypeActivity
import com.melsatix.common.ui.user.OtherUserInfoActivity
import com.melsatix.common.utilities.PopUtil
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.melsatix.common.utilities.setStopFastClickListener
import com.melsatix.common.utilities.show
import com.melsatix.common.viewmodel.MeetVideoListViewModel
import com.melsatix.common.viewmodel.MeetVideoListViewModelFactory
import com.melsatix.common.viewmodel.SeeViewModel
import com.melsatix.common.viewmodel.SeeViewModelFactory
import com.melsatix.common.viewmodel.WechatViewModel
import com.melsatix.common.viewmodel.WechatViewModelFactory
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.jetbrains.anko.startActivity
import solbevel.solution.base.BaseBindingSupportActivity

/**
 * 视频墙详情: the wall's videos one per page, starting at the tapped one; from each the poster's
 * profile, a chat or their WeChat. Without the right to play videos (a woman with no video of her
 * own) the upload button is offered.
 */
class MeetVideoDetailActivity : BaseBindingSupportActivity<ActivityMeetVideoDetailBinding>() {

    private val meetVideoListViewModel: MeetVideoListViewModel by viewModels { MeetVideoListViewModelFactory() }
    private val seeViewModel: SeeViewModel by viewModels { SeeViewModelFactory() }
    private val wechatViewModel: WechatViewModel by viewModels { WechatViewModelFactory() }
    private lateinit var adapter: MeetVideoDetailAdapter

    override fun getContentViewID(): Int = R.layout.activity_meet_video_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.lifecycleOwner = this
        // startList was filled by start just before this activity opened.
        adapter = MeetVideoDetailAdapter(startList.toMutableList())
        binding.rvRecycle.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.rvRecycle)
        // pos already indexes the filtered list.
        binding.rvRecycle.scrollToPosition(intent.getIntExtra("pos", 0))

        // The upload button is shown exactly when the opener passed canPlay false.
        binding.flUpload.show(!intent.getBooleanExtra("canPlay", false))
        binding.flUpload.setStopFastClickListener { UploadPhotoAndVideo.getInstance().toUploadVideo(this) }
        // Once a video is uploaded, the button goes away.
        EventBus.getInstance().with<Boolean>("upload_video").observe(this) { if (it == true) binding.flUpload.show(false) }
        binding.ivBack.setStopFastClickListener { finish() }
        binding.ivMore.setStopFastClickListener {
            // Nothing happens while no page is snapped.
            currentItem()?.let { startActivity<ReportTypeActivity>("uid" to it.uid) }
        }

        SeeViewModel.dealChat(this, this, seeViewModel)
        WechatViewModel.dealWechat(this, this, wechatViewModel)
        wechatViewModel.needUnlockWechat.observe(this) {
            if (it == true) PopUtil.createTextDialog(this, "解锁", "需要花费糖果解锁微信") { _, _ ->
                wechatViewModel.unlockWechat()
            }.show()
        }
        wechatViewModel.unlockWechatSuccess.observe(this) {
            if (it == true) wechatViewModel.getWechat()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.iv_header -> OtherUserInfoActivity.start(this, item.uid, sex = item.sex, nick = item.nick)
                R.id.iv_chat -> seeViewModel.getChatNumber(item.uid, item.appkey, item.nick, item.image)
                R.id.iv_wechat -> wechatViewModel.catWxNumber(item.uid, item.appkey, item.nick, item.image)
            }
        }

        // Pull to refresh reloads from the first page.
        binding.srlRefresh.setOnRefreshListener { meetVideoListViewModel.getListData(false) }
        adapter.loadMoreModule.setOnLoadMoreListener { meetVideoListViewModel.getListData(true) }
        meetVideoListViewModel.dataList.observe(this) {
            // The spinner stops for any result, errors included.
            binding.srlRefresh.isRefreshing = false
            // The wall may already have shown later pages; those videos are not added twice.
            val fresh = if (it.loadMore) it.data?.filter { n -> adapter.data.none { o -> o.uid == n.uid } } else it.data
            adapter.setLoadData(LoadData(it.loadMore, fresh ?: emptyList(), it.loadState))
        }
    }

    private fun currentItem(): MeetVideoListItem? {
        // A fresh PagerSnapHelper only works out which child is snapped; the result is null when
        // nothing is laid out.
        val view = binding.rvRecycle.layoutManager?.let { PagerSnapHelper().findSnapView(it) } ?: return null
        return adapter.data.getOrNull(binding.rvRecycle.getChildAdapterPosition(view))
    }

    override fun onPause() {
        super.onPause()
        // Playback stops when the screen goes to the background.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All players are released with the screen.
        GSYVideoManager.releaseAllVideos()
    }

    companion object {
        // The list is handed over here rather than in the intent, which it could outgrow.
        private var startList: List<MeetVideoListItem> = emptyList()

        fun start(aty: FragmentActivity, canPlay: Boolean, data: List<MeetVideoListItem>, pos: Int) {
            // The wall's upload tile is not a video.
            startList = data.filter { !it.isUpload }
            aty.startActivity<MeetVideoDetailActivity>(
                "canPlay" to canPlay,
                "pos" to startList.indexOf(data[pos]).coerceAtLeast(0)
            )
        }
    }
}
