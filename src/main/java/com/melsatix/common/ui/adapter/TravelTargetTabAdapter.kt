/*
 * Shows travel tabs, each with its name and a check marker that is visible only when the item's
 * check flag is set.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.TravelItem
import com.melsatix.meetyou.R as MeetyouR

class TravelTargetTabAdapter(tags: MutableList<TravelItem>) :
    BaseQuickAdapter<TravelItem, BaseViewHolder>(
        R.layout.item_travel_target_tab, tags) {
    override fun convert(helper: BaseViewHolder, item: TravelItem) {
        // INVISIBLE, not GONE, keeps the marker's space, so the row layout does not shift when the
        // selection changes.
        helper.getView<View>(R.id.vCheck).visibility =
           if (item.check) View.VISIBLE else View.INVISIBLE
        helper.getView<TextView>(MeetyouR.id.tvLabel).text = item.name
    }
}
