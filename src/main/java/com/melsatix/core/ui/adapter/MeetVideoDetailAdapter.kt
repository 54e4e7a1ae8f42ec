/*
 * Fills each row with a circular avatar, an icon shown when `weixin` is 1, and a `MeetVideoView`
 * player, and runs paging through BRVAH's load-more module. `setLoadData` decides how a result
 * changes the list. A failure marks load-more as failed. A load-more page is appended, or paging
 * ends if the page is empty. Any other result replaces the whole list and scrolls to the top.
 * `init` sets up automatic load-more with a `MeetYouLoadMoreView` footer.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.MeetVideoListItem
import com.melsatix.core.ui.view.MeetVideoView
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class MeetVideoDetailAdapter(data: MutableList<MeetVideoListItem>) :
    BaseQuickAdapter<MeetVideoListItem, BaseViewHolder>(R.layout.item_meet_video_detail, data),
    LoadMoreModule {

    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Lets load-more fire even when the first page is too short to fill the screen, so a short
        // first page can still page onward.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // Registers these views so taps on them go to the adapter's item-child click listener
        // instead of the row click.
        addChildClickViewIds(R.id.iv_header, R.id.iv_chat, R.id.iv_wechat)
    }

    override fun convert(holder: BaseViewHolder, item: MeetVideoListItem) {
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        // `normalHeader` is shown both while the avatar loads and when it fails, so the circle is
        // never empty.
        Glide.with(ivHeader)
            .load(item.header)
            .centerCrop()
            .transform(CircleCrop())
            .placeholder(item.normalHeader)
            .error(item.normalHeader)
            .into(ivHeader)

        val ivWechat = holder.getView<ImageView>(R.id.iv_wechat)
        // `INVISIBLE` keeps the icon's space, so row layout stays the same whether `weixin` is 1
        // or not.
        ivWechat.visibility = if (item.weixin == 1) View.VISIBLE else View.INVISIBLE

        val vv = holder.getView<MeetVideoView>(R.id.video)
        // This is a static setting of the player library, so each bind resets it for every player,
        // not just this row.
        GSYVideoType.setShowType(0)
        vv.setUid(item.uid)
        vv.setUp(item.video, true, "")
        vv.loadCoverView(item.video)
        vv.setDismissControlTime(1000)
        // Ties the player to the row's current adapter position, read at bind time.
        vv.setPlayPosition(holder.adapterPosition)
    }

    fun setLoadData(loadData: LoadData<MutableList<MeetVideoListItem>>,goneLoadMore:Boolean = false) {
        // A `loadState` of 1 counts as failure: the footer shows its fail view and the list is
        // left as it was.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            // The footer leaves its loading state before the page is checked. An empty page then
            // ends paging, and `goneLoadMore` true hides the footer instead of showing the end
            // view.
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }
            addData(loadData.data!!)
        } else {
            // A result that is not load-more is a refresh, so the list is replaced and the view
            // returns to position 0.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}
