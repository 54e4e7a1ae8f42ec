/*
 * Shows a paged list of users, each row holding a circle-cropped avatar and a nickname, and feeds
 * it from LoadData results. A first page replaces the list and scrolls to the top, later pages are
 * appended, and an empty later page ends paging.
 */
package com.melsatix.core.viewmodel

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.LoadData
import com.melsatix.core.bean.NotReplayItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView

class NotReplayAdapter :
    BaseQuickAdapter<NotReplayItem.NotReplayItemUser, BaseViewHolder>(R.layout.item_not_replay, arrayListOf()),
    LoadMoreModule {
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Auto load-more starts only once the rows overflow the screen, so a short first page
        // never triggers a request.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    override fun convert(holder: BaseViewHolder, item: NotReplayItem.NotReplayItemUser) {
        val headerImageView = holder.getView<ImageView>(R.id.iv_header)
        // A sex value of 1 selects the woman drawable; any other value, or a null user, selects
        // the man drawable.
        val imageRes =
            if (CommonInfo.userInfo?.sex == 1) R.drawable.header_normal_woman else R.drawable.header_normal_man

        Glide.with(headerImageView).load(item.header)
            .placeholder(imageRes)
            .error(imageRes)
            .transform(CircleCrop())
            .into(headerImageView)
        holder.getView<TextView>(R.id.tv_nick).text = item.nick
    }

    fun setLoadData(loadData: LoadData<NotReplayItem>, goneLoadMore: Boolean = false) {
        when (loadData.loadState) {
            // load failed
            1 -> {
                loadMoreModule.loadMoreFail()
            }
            else -> {
                if (loadData.loadMore) {
                    loadMoreModule.loadMoreComplete()
                    // A null list fails this check, so it is appended as empty data and paging
                    // stays open rather than ending.
                    if (loadData.data?.list?.isEmpty() == true) {
                        loadMoreModule.loadMoreEnd(goneLoadMore)
                    } else {
                        addData(loadData.data?.list ?: emptyList())
                    }
                } else {
                    setList(loadData.data?.list ?: emptyList())
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    }
}
