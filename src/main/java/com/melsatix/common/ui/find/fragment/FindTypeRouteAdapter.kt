/*
 * Binds trip-route items to list rows and feeds paged load results into the list, with automatic
 * load-more and an empty-state view. Each bind computes once whether the item's time is over, and
 * that one flag sets the time text and which of the join or see controls shows. setEnterInv marks
 * a row as signed and redraws it, and setLoadData turns a load result into a failure, an appended
 * page or a full replacement.
 */
package com.melsatix.common.ui.find.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindFilterItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.adapter.MeetYouLoadMoreView
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.utilities.TimeUtil

class FindTypeRouteAdapter :
    BaseQuickAdapter<FindFilterItem, BaseViewHolder>(R.layout.item_find_route), LoadMoreModule {
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // Load-more never triggers while the first page does not fill the screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.find_empty_view)
        // Registering these ids routes taps on the join and see views to the adapter's child click
        // listener.
        addChildClickViewIds(R.id.iv_join, R.id.tv_see)
    }

    override fun convert(holder: BaseViewHolder, item: FindFilterItem) {
        holder.run {
            // Computed once, so the time text, tv_see and iv_join always agree: when over, tv_see
            // is visible and iv_join is gone, and the reverse otherwise.
            val overTime = TimeUtil.isOverTime(item.time)
            TimeUtil.timeIsToday(item.time ?: "")
            getView<ImageView>(R.id.iv_bg).run {
                Glide.with(this).load(item.cityImage)
                    .transform(GlideRoundTransform(5))
                    .into(this)
            }
            // Show a single city name when start and destination coincide or one is blank
            getViewOrNull<TextView>(R.id.tv_location)?.text = item.run {
                // For example "A"/"A" gives "A", "A"/"" gives "A", and "A"/"B" gives "A · B".
                if (cityName == toName) cityName
                else when {
                    cityName.isBlank() -> toName
                    toName.isBlank() -> cityName
                    else -> "$cityName · $toName"
                }
            }
            val placeholder = CommonInfo.getHeaderPlaceholder(item.sex, true)
            getViewOrNull<ImageView>(R.id.iv_header)?.run {
                Glide.with(this).load(item.showPicWithoutVideo)
                    .transform(CircleCrop())
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(this)
            }
            getViewOrNull<TextView>(R.id.tv_user_name)?.text = item.nick
            getView<TextView>(R.id.tv_name).text = item.name
            getView<TextView>(R.id.tv_time).run {
                visibility = View.VISIBLE
                text = if (!overTime) item.endTime else ""
            }
            getViewOrNull<TextView>(R.id.tv_see)?.run {
                visibility = if (overTime) View.VISIBLE else View.GONE
            }
            getViewOrNull<ImageView>(R.id.iv_join)?.run {
                visibility = if (overTime) View.GONE else View.VISIBLE
                // canJoin is rewritten on every bind and is true only for a sign of 0 on a route
                // whose time is not over.
                item.canJoin = !overTime && item.sign == 0
                setImageResource(
                    if (item.sign == 0) R.drawable.icon_find_route_join
                    else R.drawable.icon_find_route_join_yet
                )
            }
        }
    }

    fun setEnterInv(position: Int) {
        data.getOrNull(position)?.run {
            // Items of type 3 keep their sign and are not redrawn.
            if (type != 3) {
                sign = 1
                // Adapter positions count header views, so the data index is shifted by
                // headerLayoutCount.
                notifyItemChanged(position + headerLayoutCount)
            }
        }
    }

    fun setLoadData(loadData: LoadData<out List<FindFilterItem>?>, goneLoadMore: Boolean = false) {
        // Load state 1 marks a failed load
        if (loadData.loadState == 1) loadMoreModule.loadMoreFail()
        else if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            // An empty page ends paging, and goneLoadMore decides whether the end view is hidden.
            if (loadData.data.isNullOrEmpty()) loadMoreModule.loadMoreEnd(goneLoadMore)
            else addData(loadData.data!!)
        } else {
            // A non-paged result replaces the whole list and returns to the top.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}
