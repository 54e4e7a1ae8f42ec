/*
 * Lists meet videos with load-more and two cell types: 0 for an upload entry and 1 for a video,
 * both with a round bordered avatar. Pages arrive through setLoadData. On a refresh it puts the
 * upload entry first when the user has no video, and removeUpItem takes that entry out again
 * later.
 */
package com.melsatix.common.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.MeetVideoListItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideCircleWithBorder

class MeetVideoAdapter(data: MutableList<MeetVideoListItem>?) : BaseMultiItemQuickAdapter<MeetVideoListItem, BaseViewHolder>(data),
    LoadMoreModule {
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetVideoLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Load-more does not start until the list fills the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addChildClickViewIds(R.id.cdVg, R.id.fl_upload)
        addItemType(0, R.layout.item_meet_upload_video)
        addItemType(1, R.layout.item_meet_video)
    }

    override fun convert(holder: BaseViewHolder, item: MeetVideoListItem) {
        if (holder.itemViewType == 0) {
            // Writes the signed-in user's sex (1 when null) and image (empty when null) into the
            // item before binding; without user info the item keeps its own values.
            CommonInfo.getUserInfo()?.let {
                item.sex = it.sex ?: 1
                item.image = it.image ?: ""
            }
        }
        val ivIcon = holder.getView<ImageView>(R.id.iv)
        // Both cells load an avatar: the upload cell the user's own, a video cell its uploader's.
        Glide.with(ivIcon)
            .load(item.image)
            .transform(GlideCircleWithBorder(context, 0, context.resources.getColor(R.color.colorPrimary)))
            .placeholder(R.drawable.icon_mine_header_placeholder)
            .error(R.drawable.icon_mine_header_placeholder)
            .into(ivIcon)
    }

    fun setLoadData(loadData: LoadData<out List<MeetVideoListItem>?>,isHasVideo:Boolean,goneLoadMore:Boolean=false){
        // A loadState of 1 marks a failed request and only shows the failure state.
        if (loadData.loadState == 1){
            loadMoreModule.loadMoreFail()
            return
        }
        // A load-more page is appended. An empty page ends paging and hides the footer when
        // goneLoadMore is true.
        if (loadData.loadMore){
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.size == 0) loadMoreModule.loadMoreEnd(goneLoadMore)
            else {
                addData(loadData.data!!)
            }
        }else{
            // A refresh replaces the whole list and scrolls back to the top.
            val list = loadData.data?.toMutableList()
            if (!isHasVideo){
                list?.add(0, MeetVideoListItem(isUpload = true))
            }
            setList(list)
            recyclerView.scrollToPosition(0)
        }
    }

    fun removeUpItem() {
        data.firstOrNull {
            it.isUpload
        }?.let {
            val indexOf = data.indexOf(it)
            data.removeAt(indexOf)
            notifyItemRemoved(indexOf)
        }
    }


}
