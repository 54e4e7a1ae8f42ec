/*
 * Shows a fixed strip of six tabs built in the constructor, and only the first tab starts as
 * checked. Each tab carries its position as the last argument. convert shows the name and picks
 * the selected or the normal icon from the check flag, so changing the selection means flipping
 * check and refreshing the cell.
 */
package com.melsatix.common.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.FindTab

class FindTabAdapter : BaseQuickAdapter<FindTab, BaseViewHolder>(
    R.layout.item_find_tab,
    mutableListOf(
        FindTab("全部", R.drawable.icon_find_all, R.drawable.find_all_select, true, 0),
        FindTab("酒店", R.drawable.icon_find_hotel, R.drawable.find_hotel_select, false, 1),
        FindTab("酒吧", R.drawable.icon_find_bar, R.drawable.find_bar_select, false, 2),
        FindTab("景点", R.drawable.icon_find_sights, R.drawable.find_view_select, false, 3),
        FindTab("学校", R.drawable.icon_find_school, R.drawable.find_school_select, false, 4),
        FindTab("美食", R.drawable.icon_find_food, R.drawable.find_food_select, false, 5)
    )
) {
    override fun convert(holder: BaseViewHolder, item: FindTab) {
        holder.getView<TextView>(R.id.tvText).text = item.tabName
        holder.getView<ImageView>(R.id.ivIcon)
            .setImageResource(if (item.check) item.tabSelect else item.tabNormal)
    }

}
