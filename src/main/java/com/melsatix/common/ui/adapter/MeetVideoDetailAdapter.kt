/*
 * Binds meet video cells, each with a round avatar, a chat button, an optional WeChat button and a
 * MeetVideoView player. Paging is fed through setLoadData. A load state of 1 reports failure,
 * load-more pages are appended or end paging, and refreshes replace the list and scroll to the
 * top.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.ui.view.MeetVideoView
import com.melsatix.common.utilities.SupportUtil
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

class MeetVideoDetailAdapter(data: MutableList<MeetVideoListItem>?) :
    BaseQuickAdapter<MeetVideoListItem, BaseViewHolder>(R.layout.item_meet_video_detail, data), LoadMoreModule {
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Load-more may start even when the list does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        addChildClickViewIds(R.id.iv_header, R.id.iv_chat, R.id.iv_wechat)
    }

    override fun convert(holder: BaseViewHolder, item: MeetVideoListItem) {
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        Glide.with(ivHeader)
            .load(item.header)
            .centerCrop()
            .transform(CircleCrop())
            .placeholder(item.normalHeader)
            .error(item.normalHeader)
            .into(ivHeader)

        // The WeChat icon shows only when weixin is 1 and SupportUtil.hideWechatFunc returns
        // false. INVISIBLE keeps the icon's space in the layout.
        holder.getView<ImageView>(R.id.iv_wechat).visibility = if (item.weixin == 1 && !SupportUtil.hideWechatFunc()) View.VISIBLE
        else View.INVISIBLE
        val video = holder.getView<MeetVideoView>(R.id.video)
        // Sets the display type globally on GSYVideoType before each player is set up.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        video.uid = item.uid
        video.setUp(item.video, true, "")
        video.loadCoverView(item.video)
        // Controls hide after 1000 milliseconds.
        video.setDismissControlTime(1000)
        video.playPosition = holder.layoutPosition


    }

    fun setLoadData(loadData: LoadData<List<MeetVideoListItem>>,goneLoadMore:Boolean=false){
        if (loadData.loadState == 1){
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore){
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.size == 0) loadMoreModule.loadMoreEnd(goneLoadMore)
            else {
                addData(loadData.data!!)
            }
        }else{
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }

}
