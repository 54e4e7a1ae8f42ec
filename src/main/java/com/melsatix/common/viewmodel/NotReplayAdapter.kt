/*
 * Shows a paged list of users, each row a circular avatar and a nickname, and applies each page
 * result that the caller passes to setLoadData. A first page replaces the list and scrolls to the
 * top, while a further page is appended, and the load-more footer is set to failed, complete or
 * ended.
 */
package com.melsatix.common.viewmodel

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.LoadData
import com.melsatix.common.bean.NotReplayItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView

class NotReplayAdapter :
    BaseQuickAdapter<NotReplayItem.NotReplayItemUser, BaseViewHolder>(
        R.layout.item_not_replay,
        mutableListOf(),
    ), LoadMoreModule {

    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun convert(holder: BaseViewHolder, item: NotReplayItem.NotReplayItemUser) {
        val headView = holder.getView<ImageView>(R.id.iv_header)
        // A sex of 1 picks the woman default; any other value, or a null userInfo, picks the man
        // default.
        val defDrawable = if (CommonInfo.userInfo?.sex == 1) R.drawable.header_normal_woman else R.drawable.header_normal_man
        Glide.with(headView)
            .load(item.header)
            .placeholder(defDrawable)
            .error(defDrawable)
            .transform(CircleCrop())
            .into(headView)
        holder.getView<TextView>(R.id.tv_nick).text = item.nick
    }

    fun setLoadData(loadData: LoadData<NotReplayItem?>, goneLoadMore: Boolean = false) {
        // load state 1 marks a failed request
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
        } else {
            if (loadData.loadMore) {
                loadMoreModule.loadMoreComplete()
                // Only an empty list ends paging; null data or a null list is not equal to 0, so
                // it appends nothing and leaves load more open.
                if (loadData.data?.list?.size == 0) {
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else {
                    addData(loadData.data?.list ?: emptyList())
                }
            } else {
                setList(loadData.data?.list ?: emptyList())
                // Scrolling to the top after a refresh makes the new list start from its first
                // row.
                recyclerView.scrollToPosition(0)
            }
        }
    }


}
