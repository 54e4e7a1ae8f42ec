/*
 * Lists meet videos with an optional leading upload cell and loads further pages automatically.
 * setLoadData feeds in each page result: a failure marks the load-more footer as failed, a further
 * page is appended or ends paging when it is empty, and a first page replaces the list, with an
 * upload cell put first when the user has no video. removeUpItem removes that upload cell again,
 * and both cell types register child clicks.
 */
package com.melsatix.core.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.MeetVideoListItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideCircleWithBorder

class MeetVideoAdapter(data: MutableList<MeetVideoListItem>?) :
    BaseMultiItemQuickAdapter<MeetVideoListItem, BaseViewHolder>(data), LoadMoreModule {

    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetVideoLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // A first page too short to fill the screen will not trigger loading more.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addChildClickViewIds(R.id.cdVg, R.id.fl_upload)
        addItemType(0, R.layout.item_meet_upload_video)
        addItemType(1, R.layout.item_meet_video)
    }

    override fun convert(holder: BaseViewHolder, item: MeetVideoListItem) {
        // View type 0 is the upload cell, and it takes its sex and image from the signed-in user,
        // defaulting to 1 and an empty string.
        if (holder.itemViewType == 0) {
            CommonInfo.getUserInfo()?.let {
                item.sex = it.sex ?: 1
                item.image = it.image ?: ""
            }
        }
        val iv = holder.getView<ImageView>(R.id.iv)
        // Both cells load a circular image with a primary-colour border; the upload cell shows the
        // user's own.
        val builder = Glide.with(iv).load(item.image)
        builder.transform(GlideCircleWithBorder(context, 0, context.resources.getColor(R.color.colorPrimary)))
        builder.placeholder(R.drawable.icon_mine_header_placeholder)
        builder.error(R.drawable.icon_mine_header_placeholder)
        builder.into(iv)
    }

    fun setLoadData(loadData: LoadData<MutableList<MeetVideoListItem>>, isHasVideo: Boolean, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            // The loading state ends before the page is checked, so an empty page passes straight
            // to the end state, with goneLoadMore choosing whether the end footer is hidden.
            loadMoreModule.loadMoreComplete()
            val data = loadData.data!!
            if (data.size == 0) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
                return
            }
            addData(data)
        } else {
            if (!isHasVideo) {
                loadData.data?.add(0, MeetVideoListItem(isUpload = true))
            }
            setList(loadData.data)
            // The list was replaced, so the view returns to the top.
            recyclerView.scrollToPosition(0)
        }
    }

    fun removeUpItem() {
        val first = data.firstOrNull { it.isUpload }
        first?.let {
            // Only the first upload cell found is removed, and its index is reported to the view.
            val postion = data.indexOf(it)
            data.removeAt(postion)
            notifyItemRemoved(postion)
        }
    }
}
