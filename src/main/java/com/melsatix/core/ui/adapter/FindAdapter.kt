/*
 * Binds FindItem entries into a paged list with a type 100 location row and type 200 cards. A type
 * 100 row switches between its location views and the GPS error view, and onViewAttachedToWindow
 * makes it span every column of a staggered grid. For a card, convert picks a city background or
 * the next pooled fallback, builds tag lines, and loads a bordered round avatar. It also composes
 * a headline and a time or budget tip from dateType, type and TimeUtil checks on endTime. The
 * background pool lives across binds, so fallbacks follow bind order; setLoadData feeds pages in
 * as results arrive.
 */
package com.melsatix.core.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.FindItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideCircleWithBorder
import com.melsatix.core.utilities.TimeUtil
import org.jetbrains.anko.dip

class FindAdapter(data: List<FindItem>) :
    BaseMultiItemQuickAdapter<FindItem, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Shared by every row and rebind, so the fallback a row gets depends on bind order. The five
     * find backgrounds come out in order, cycling and then repeating.
     */
    private val randomIntPool = mutableListOf<Int>()

    /**
     * Besides setUseEmpty, find_empty_view is set here as the view shown when the list is empty.
     */
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.loadMoreView
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        setEmptyView(R.layout.find_empty_view)
        addItemType(100, R.layout.item_find_my_location)
        addItemType(200, R.layout.item_find)
        // tv_gps_error is only visible on type 100 rows with isAddressError, so only there can
        // this click happen.
        addChildClickViewIds(R.id.tv_gps_error)
    }

    override fun convert(holder: BaseViewHolder, item: FindItem) {
        // Every view is set both ways because rows are recycled, and an address error hides the
        // background and location views in favour of the GPS error text.
        if (holder.itemViewType != 200){
            holder.getView<ImageView>(R.id.iv_bg)
                .visibility = if (item.isAddressError) View.GONE else View.VISIBLE
            holder.getView<ImageView>(R.id.iv_location)
                .visibility = if (item.isAddressError) View.GONE else View.VISIBLE
            holder.getView<TextView>(R.id.tv_location)
                .visibility = if (item.isAddressError) View.GONE else View.VISIBLE
            holder.getView<TextView>(R.id.tv_gps_error).visibility =
                if (item.isAddressError) View.VISIBLE else View.GONE

        }else{
            val ivBg = holder.getView<ImageView>(R.id.iv_bg)
            // Without a city background, take the next one from a refilled pool of find backgrounds
            Glide.with(ivBg).load(item.cityBgRes.run {
                this ?: let {
                    if (randomIntPool.isEmpty()) {
                        randomIntPool.addAll(listOf(R.drawable.find_list_item_bg_0, R.drawable.find_list_item_bg_1,
                            R.drawable.find_list_item_bg_2, R.drawable.find_list_item_bg_3, R.drawable.find_list_item_bg_4))
                    }
                    randomIntPool[0].also { randomIntPool.remove(it) }
                }
            }).into(ivBg)

            // Skip leading tags that only repeat the city name
            val tags = item.scenic.map { "#${it.name}" }.run {
                val tRes = ArrayList<String>()
                var equals = false
                forEach {
                    if (equals) {
                        tRes.add(it)
                    } else {
                        if ("#${item.cityName}" != it) {
                            tRes.add(it)
                            equals = true
                        }
                    }
                }
                tRes.joinToString("\n")
            }
            holder.getViewOrNull<TextView>(R.id.tv_tag)?.text = tags

            // The placeholder and error image depend on sex, and the avatar is cropped to a circle
            // with a 1.1dp white border.
            val faceRes = CommonInfo.getHeaderPlaceholder(item.sex)
            val ivFace = holder.getView<ImageView>(R.id.iv_header)
            Glide.with(ivFace)
                .load(item.showImg)
                .placeholder(faceRes)
                .error(faceRes)
                .transform(GlideCircleWithBorder(ivFace.context, ivFace.context.dip(1.1f), Color.WHITE))
                .into(ivFace)


            val isOverTime = TimeUtil.isOverTime(item.endTime)
            TimeUtil.timeIsToday(item.endTime ?: "")
            // A null day difference counts as 1, so it lands inside the 1..7 soon range; 0 or 8
            // would not.
            val dayDiff = TimeUtil.timeDiffNowDays(item.endTime) ?: 1
            val isSoon = dayDiff in 1..7

            // dateType 4 past endTime reuses the dateType 3 wording, and before it names the
            // activity plus the place; for example, type 2 with place P gives "找人一起喝酒(P)", while
            // an unknown dateType shows just the place name.
            val showName: String = when (item.dateType) {
                1 -> when {
                    isOverTime -> if (isSoon) "正在${item.datePlaceName}出差" else "近期来过${item.datePlaceName}出差"
                    else -> "找人一起到${item.datePlaceName}出差"
                }

                2 -> when {
                    isOverTime -> if (isSoon) "正在${item.datePlaceName}旅游" else "近期来过${item.datePlaceName}旅游"
                    else -> "找人一起到${item.datePlaceName}旅游"
                }
                3 -> when (item.type) {
                    1 -> "入住%s"
                    2, 5 -> "在%s消费"
                    3, 4 -> "逛%s"
                    else -> ""
                }.format(item.datePlaceName)
                4 -> when {
                    isOverTime -> when (item.type) {
                        1 -> "入住%s"
                        2, 5 -> "在%s消费"
                        3, 4 -> "逛%s"
                        else -> ""
                    }.format(item.datePlaceName)
                    else -> when (item.type) {
                        2 -> "找人一起喝酒"
                        3 -> "找人一起看美景"
                        4 -> "找人一起逛学校"
                        5 -> "找人一起吃饭"
                        else -> "找人一起玩"
                    } + "(${item.datePlaceName})"
                }
                else -> item.datePlaceName
            }
            // dateType 4 shows the check-in time and budget until endTime passes, using 未知 when
            // either is empty and 不限 for a zero budget. dateType 3 always formats time, and any
            // other dateType shows a departure hint only before endTime, or nothing at all.
            var eTipStr = ""
            when (item.dateType) {
                4 -> {
                    val checkInTime = if (item.time.isEmpty()) "未知"
                    else TimeUtil.findFormat(item.time)

                    if (item.time.isNotEmpty()) TimeUtil.findFormat(item.time)

                    val budFormat = "$checkInTime  预算"

                    val budStr = if (item.budget.isEmpty()) "未知" else
                        item.budget.replace(".00", "")
                    val budString = budFormat + (if (budStr == "0") "不限" else budStr)
                    eTipStr = if (isOverTime) TimeUtil.markFormat(item.endTime) else budString
                }
                3 -> {
                    eTipStr = TimeUtil.markFormat(item.time)
                }
                else ->
                    if (!isOverTime) eTipStr = "${TimeUtil.timeHowDay(item.endTime)}出发"
            }

            holder.getViewOrNull<TextView>(R.id.tv_user_name)?.run {
                text = item.nick
            }
            holder.getViewOrNull<TextView>(R.id.tv_name)?.run {
                text = showName
            }
            holder.getViewOrNull<TextView>(R.id.tv_time)?.run {
                // A zero height collapses tv_time when there is no tip, and WRAP_CONTENT restores
                // it on a recycled row that has one.
                layoutParams = layoutParams.apply {
                    height = if (eTipStr.isBlank()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                }
                text = eTipStr
            }
        }
        // Set for both view types, so each layout needs a tv_location view.
        holder.getView<TextView>(R.id.tv_location).text = item.cityName
    }

    /**
     * Only type 100 rows in a StaggeredGridLayoutManager are made full span; other rows and other
     * layout managers are left as they are.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (getItemViewType(
                holder.layoutPosition
            ) == 100
        ) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams != null && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }



    /**
     * Same branching as the Dynamic list: a failure state, an append or end of paging, or a
     * replacement followed by a scroll to the first row; data must be non-null when loadMore is
     * set.
     */
    fun setLoadData(loadData: LoadData<List<FindItem>>, goneLoadMore: Boolean = false) {
        when {
            loadData.loadState == 1 -> loadMoreModule.loadMoreFail()
            loadData.loadMore -> {
                loadMoreModule.loadMoreComplete()
                if (loadData.data!!.isNotEmpty()) {
                    addData(loadData.data)
                } else
                    loadMoreModule.loadMoreEnd(goneLoadMore)
            }
            else -> {
                setList(loadData.data)
                recyclerView.scrollToPosition(0)
            }
        }
    }

}
