/*
 * Binds DynamicItem entries into a paged RecyclerView list with view types 1, 2, 5 and 6, where 5
 * and 6 share the route layout and are told apart by dType. convert fills the parts every row
 * shares first: the overtime badge, the day and month taken from createTime, and the more button.
 * It then fills the fields of each type, loading photos through Glide with a per-category
 * fallback. setLoadData turns each LoadData result into a load-more failure, an appended page, an
 * end-of-list state or a full replacement.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.DynamicItem
import com.melsatix.core.bean.LoadData
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.utilities.TimeUtil
import java.text.SimpleDateFormat

/**
 * areSelf decides whether the iv_more button is shown, and init registers iv_more for child
 * clicks.
 */
class DynamicAdapter(data: List<DynamicItem>, private val areSelf: Boolean) :
    BaseMultiItemQuickAdapter<DynamicItem, BaseViewHolder>(data), LoadMoreModule {
    init {
        setUseEmpty(true)
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        // With this off, load-more does not fire while the first page is too short to fill the
        // screen.
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addItemType(1, R.layout.item_dynamic_mark)
        addItemType(2, R.layout.item_dynamic_invitation)
        addItemType(5, R.layout.item_dynamic_route)
        addItemType(6, R.layout.item_dynamic_route)
        addChildClickViewIds(R.id.iv_more)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicItem) {
        // Falls back to createTime when time is null; the badge is then hidden for type 1 rows
        // whatever the result.
        val isOvertime = TimeUtil.isOverTime(item.time ?: item.createTime)
        holder.getViewOrNull<TextView>(R.id.tv_overtime)?.run {
            visibility = if (isOvertime && holder.itemViewType != 1) View.VISIBLE else View.GONE
        }
        // For a createTime shaped yyyy-MM-dd, everything from index 8 on is the day; a string
        // shorter than 8 characters throws here.
        holder.getView<TextView>(R.id.tv_day)
            .text = item.createTime.substring(8)
        // Characters 5 and 6 are the month digits, so a yyyy-MM-dd value gives "MM月".
        holder.getView<TextView>(R.id.tv_month)
            .text = "${item.createTime.substring(5, 7)}月"
        holder.getView<View>(R.id.iv_more).visibility =
            if (areSelf) View.VISIBLE else View.GONE
        // Used as placeholder and error image for the photos of types 1 and 2; a null type or any
        // value other than "1" to "4" falls to the food icon.
        val defIconRes = when (item.type) {
            "1" -> R.drawable.icon_dynamic_def_bed
            "2" -> R.drawable.icon_dynamic_def_bar
            "3" -> R.drawable.icon_dynamic_def_view
            "4" -> R.drawable.icon_dynamic_def_school
            else -> R.drawable.icon_dynamic_def_food
        }
        val iconLabel = holder.getView<ImageView>(R.id.iv_label)
        when (holder.itemViewType) {
            1 -> {
                holder.getView<TextView>(R.id.tv_name).text = item.name
                val markRes = when (item.type) {
                    "1" -> R.drawable.item_dynamic_hotel
                    "2" -> R.drawable.item_dynamic_bar
                    "3" -> R.drawable.item_dynamic_view
                    "4" -> R.drawable.item_dynamic_school
                    else -> R.drawable.item_dynamic_food
                }
                iconLabel.setImageResource(markRes)

                val ivFace = holder.getView<ImageView>(R.id.iv)
                Glide.with(holder.itemView.context)
                    .load(item.photos)
                    .error(defIconRes)
                    .placeholder(defIconRes)
                    .transform(GlideRoundTransform(5))
                    .into(ivFace)
            }
            2 -> {
                holder.getView<TextView>(R.id.tv_name).text = item.name
                iconLabel.setImageResource(R.drawable.item_dynamic_inv)
                val ivFace = holder.getView<ImageView>(R.id.iv)
                Glide.with(holder.itemView.context)
                    .load(item.photos)
                    .error(defIconRes)
                    .placeholder(defIconRes)
                    .transform(GlideRoundTransform(5))
                    .into(ivFace)
                // Drops a ".00" suffix, so "300.00" shows 预算300 and "0.00" becomes "0", shown as
                // 预算不限; a null budget leaves just 预算.
                val budget = item.budget?.replace(".00", "") ?: ""
                holder.getView<TextView>(R.id.tv_time)
                    .text = item.time
                holder.getView<TextView>(R.id.tv_money)
                    .text = "预算${if (budget == "0") "不限" else budget}"
            }
            // dType 5 picks the work images and the word 出差; any other dType picks travel.
            5, 6 -> {
                holder.getView<ImageView>(R.id.iv).setImageResource(
                    if (item.dType == 5)
                        R.drawable.dynamic_out_work
                    else R.drawable.dynamic_travel
                )
                iconLabel.setImageResource(
                    if (item.dType == 5)
                        R.drawable.item_dynamic_work
                    else
                        R.drawable.item_dynamic_travel
                )
                // For example from A to B with dType 5 reads "从A到B出差".
                holder.getView<TextView>(R.id.tv_name)
                    .text = buildString {
                    append('从')
                    append(item.from)
                    append('到')
                    append(item.to)
                    append(if (item.dType == 5) "出差" else "旅行")
                }
                val tvTime = holder.getView<TextView>(R.id.tv_time)
                val timeStr = item.time ?: ""
                // Cuts a full yyyy-MM-dd HH:mm:ss timestamp down to its date; an empty or
                // unparsable time throws, and the catch clears the text so a recycled row keeps no
                // stale value.
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val rSdf = SimpleDateFormat("yyyy-MM-dd")
                    tvTime.text = rSdf.format(sdf.parse(timeStr) ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    tvTime.text = ""
                }
            }
        }
    }

    /**
     * A loadState of 1 marks a failure, a loadMore result appends its page or ends paging when the
     * page is empty, and any other result replaces the list and scrolls back to the first row;
     * data must not be null on the loadMore path.
     */
    fun setLoadData(loadData: LoadData<List<DynamicItem>>, goneLoadMore: Boolean = false) {
        when {
            loadData.loadState == 1 -> loadMoreModule.loadMoreFail()
            loadData.loadMore -> {
                loadMoreModule.loadMoreComplete()
                if (loadData.data!!.isNotEmpty())
                    addData(loadData.data)
                else
                    loadMoreModule.loadMoreEnd(goneLoadMore)
            }
            else -> {
                setList(loadData.data)
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
