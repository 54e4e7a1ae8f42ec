/*
 * Shows a list of DynamicItem posts as RecyclerView rows through a BaseRecyclerViewAdapterHelper
 * multi-type adapter, picking a layout from the item's type: 1, 2, 5 or 6. convert fills each row
 * with its date, an overdue badge, a category label and a picture or trip artwork. setLoadData
 * takes one page of results, either replacing or appending rows, and drives the load-more footer.
 * The areSelf flag decides once, for every row, whether the iv_more menu button is shown.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.DynamicItem
import com.melsatix.common.bean.LoadData
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.utilities.TimeUtil
import java.text.SimpleDateFormat

/**
 * 动态
 */
class DynamicAdapter(data: MutableList<DynamicItem>?, private val areSelf: Boolean) :
    BaseMultiItemQuickAdapter<DynamicItem, BaseViewHolder>(data), LoadMoreModule {

    /**
     * Types 5 and 6 share the route layout and are told apart later by dType. Because
     * isEnableLoadMoreIfNotFullPage is false, the footer does not fire while the first page is too
     * short to fill the screen.
     */
    init {
        isUseEmpty = true
        loadMoreModule.loadMoreView = MeetYouLoadMoreView()
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        addItemType(1, R.layout.item_dynamic_mark)
        addItemType(2, R.layout.item_dynamic_invitation)
        addItemType(5, R.layout.item_dynamic_route)
        addItemType(6, R.layout.item_dynamic_route)
        // Registering iv_more sends taps on it to the adapter's child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.iv_more)
    }

    /**
     * An item is overdue by its time field when that is non-null, otherwise by createTime.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicItem) {
        //是否过期
        val overTime = item.time?.let { TimeUtil.isOverTime(it) } ?: item.createTime.let {
            TimeUtil.isOverTime(
                it
            )
        }
        // tv_overtime is looked up with getViewOrNull because not every layout is guaranteed to
        // hold it, and type 1 rows never show the badge.
        holder.getViewOrNull<TextView>(R.id.tv_overtime)?.visibility =
            if (overTime && holder.itemViewType != 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        //设置时间
        holder.getView<TextView>(R.id.tv_day).text = item.createTime.substring(8)
        holder.getView<TextView>(R.id.tv_month).text = "${item.createTime.substring(5, 7)}月"
        holder.getView<View>(R.id.iv_more).visibility = if (areSelf) View.VISIBLE else View.GONE
        //根据类型，设置默认图标
        val defIcon = when (item.type) {
            "1" -> R.drawable.icon_dynamic_def_bed
            "2" -> R.drawable.icon_dynamic_def_bar
            "3" -> R.drawable.icon_dynamic_def_view
            "4" -> R.drawable.icon_dynamic_def_school
            else -> R.drawable.icon_dynamic_def_food
        }
        val labelView = holder.getView<ImageView>(R.id.iv_label)
        // The branch follows the registered view type, so each branch only touches views that
        // exist in its own layout.
        when (holder.itemViewType) {
            //普通动态
            1 -> {
                holder.getView<TextView>(R.id.tv_name).text = item.name
                val appendIcon = when (item.type) {
                    "1" -> com.melsatix.common.R.drawable.item_dynamic_hotel
                    "2" -> com.melsatix.common.R.drawable.item_dynamic_bar
                    "3" -> com.melsatix.common.R.drawable.item_dynamic_view
                    "4" -> com.melsatix.common.R.drawable.item_dynamic_school
                    else -> com.melsatix.common.R.drawable.item_dynamic_food
                }
                labelView.setImageResource(appendIcon)
                val appendImageIcon = holder.getView<ImageView>(R.id.iv)
                // The category default icon from defIcon stands in both while the photo loads and
                // when it fails, and corners are rounded with a radius of 5.
                Glide.with(holder.itemView.context)
                    .load(item.photos)
                    .error(defIcon)
                    .placeholder(defIcon)
                    .transform(GlideRoundTransform(5))
                    .into(appendImageIcon)
            }
            //邀约动态,
            2 -> {
                holder.getView<TextView>(R.id.tv_name).text = item.name
                labelView.setImageResource(R.drawable.item_dynamic_inv)
                val photoView = holder.getView<ImageView>(R.id.iv)
                Glide.with(holder.itemView.context)
                    .load(item.photos)
                    .error(defIcon)
                    .placeholder(defIcon)
                    .transform(GlideRoundTransform(5))
                    .into(photoView)
                // Only the ".00" suffix is stripped, so "200.00" becomes "200" and "0.00" becomes
                // "0", which is then shown as 不限. A null budget leaves just the 预算 prefix.
                val budget = item.budget?.replace(".00", "") ?: ""
                holder.getView<TextView>(R.id.tv_time).text = item.time
                holder.getView<TextView>(R.id.tv_money).text = "预算${if (budget == "0") "不限" else budget}"
            }
            //差旅出行，旅行
            5, 6 -> {
                // dType 5 gets the business-trip artwork and every other value of a 5/6 row gets
                // the travel artwork. The same test picks the label and the 出差/旅行 suffix below.
                holder.getView<ImageView>(R.id.iv)
                    .setImageResource(if (item.dType == 5) R.drawable.dynamic_out_work else R.drawable.dynamic_travel)
                labelView.setImageResource(if (item.dType == 5) R.drawable.item_dynamic_work else R.drawable.item_dynamic_travel)
                holder.getView<TextView>(R.id.tv_name).text =
                    "从${item.from}到${item.to}${if (item.dType == 5) "出差" else "旅行"}"
                val timeView = holder.getView<TextView>(R.id.tv_time)
                val time = item.time ?: ""
                // Reduces a "yyyy-MM-dd HH:mm:ss" time to its date part. A null or malformed time
                // makes parse throw, and the catch then blanks the field instead of leaving an old
                // recycled value.
                val oldDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val newDateFormat = SimpleDateFormat("yyyy-MM-dd")
                try {
                    val date = oldDateFormat.parse(time)
                    val newTieme = newDateFormat.format(date ?: "")
                    timeView.text = newTieme
                } catch (e: Exception) {
                    e.printStackTrace()
                    timeView.text = ""
                }
            }
        }
    }

    /**
     * loadState 1 marks a failed request: the footer shows the failure and the rows stay
     * untouched. In load-more mode an empty page ends paging, and goneLoadMore then hides the
     * footer. data is force-unwrapped there, so a null page throws.
     */
    fun setLoadData(loadData: LoadData<List<DynamicItem>>, goneLoadMore: Boolean = false) {
        if (loadData.loadState == 1) {
            loadMoreModule.loadMoreFail()
            return
        }
        if (loadData.loadMore) {
            loadMoreModule.loadMoreComplete()
            if (loadData.data!!.isEmpty()) {
                loadMoreModule.loadMoreEnd(goneLoadMore)
            } else {
                addData(loadData.data)
            }
        } else {
            // A non-load-more result replaces every row and jumps back to the top, as on a
            // refresh.
            setList(loadData.data)
            recyclerView.scrollToPosition(0)
        }
    }
}
