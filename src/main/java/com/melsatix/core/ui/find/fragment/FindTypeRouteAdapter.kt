/*
 * Binds FindFilterItem rows into the route list and handles paging through the library's load-more
 * module. convert computes one over-time flag per item, which sets the time text, picks whether
 * the see or the join view shows, and sets the item's canJoin flag. setEnterInv changes one item's
 * sign in place, and setLoadData sends each page result to fail, append, end or full replace.
 */
package com.melsatix.core.ui.find.fragment

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.FindFilterItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.adapter.MeetYouLoadMoreView
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.utilities.TimeUtil

class FindTypeRouteAdapter : BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_route), LoadMoreModule {
    init {

        isUseEmpty = true
        loadMoreModule.loadMoreView = (MeetYouLoadMoreView())
        loadMoreModule.isAutoLoadMore = (true)
        // With this false, a first page shorter than the screen does not start load-more by
        // itself.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = (false)
        setEmptyView(R.layout.find_empty_view)
        // Taps on these child views reach the child-click listener; over-time items show the see
        // view, others the join view.
        addChildClickViewIds(R.id.iv_join, R.id.tv_see)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        val isOver = TimeUtil.isOverTime(item.time)
        // Result is not used here
        TimeUtil.timeIsToday(item.time ?: "")
        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
        Glide.with(ivBg)
            .load(item.cityImage)
            .transform(GlideRoundTransform(5))
            .into(ivBg)
        holder.getViewOrNull<TextView>(R.id.tv_location)?.apply {
            // Equal names show once, and a blank side shows only the other; otherwise "A" and "B"
            // give "A · B".
            text = if (item.cityName == item.toName) {
                item.cityName
            } else if (item.cityName.isBlank()) {
                item.toName
            } else if (item.toName.isBlank()) {
                item.cityName
            } else "${item.cityName} · ${item.toName}"
        }
        val place = CommonInfo.getHeaderPlaceholder(item.sex, true)
        holder.getViewOrNull<ImageView>(R.id.iv_header)?.let {
            Glide.with(it)
                .load(item.showPicWithoutVideo)
                .transform(CircleCrop())
                .placeholder(place)
                .error(place)
                .into(it)
        }
        holder.getViewOrNull<TextView>(R.id.tv_user_name)?.text = item.nick
        holder.getView<TextView>(R.id.tv_name).text = item.name
        holder.getView<TextView>(R.id.tv_time).apply {
            visibility = View.VISIBLE
            text = if (isOver) {
                ""
            } else item.endTime
        }

        holder.getViewOrNull<TextView>(R.id.tv_see)?.visibility = if (isOver) View.VISIBLE else View.GONE
        holder.getViewOrNull<ImageView>(R.id.iv_join)?.let {
            val isVisible = !isOver
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
            // canJoin is written during binding, so it only reflects sign and time once the row
            // has been bound.
            item.canJoin = !isOver && item.sign == 0
            it.setImageResource(if (item.sign == 0) R.drawable.icon_find_route_join else R.drawable.icon_find_route_join_yet)
        }
    }

    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.apply {
            // Items of type 3 keep their sign and are not redrawn.
            if (type != 3) {
                this.sign = 1
                // Adapter positions count header views, so the data index is shifted by
                // headerLayoutCount.
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    fun setLoadData(loadData: LoadData<List<FindFilterItem>>, goneLoadMore: Boolean = false) {
        // A loadState of 1 marks the page as failed and leaves the list unchanged.
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
        } else {
            if (loadData.loadMore) {
                loadMoreModule.loadMoreComplete()
                // A load-more page must carry non-null data; an empty page ends paging, and
                // goneLoadMore decides whether the footer is hidden.
                if (loadData.data!!.isEmpty()) {
                    loadMoreModule.loadMoreEnd(goneLoadMore)
                } else {
                    addData(loadData.data)
                }
            } else {
                // A first or refreshed page replaces the whole list, and the view scrolls back to
                // the top.
                setList(loadData.data)
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
