/*
 * Shows each TravelItem as a tab label with a check indicator that is visible only when the item's
 * check flag is set.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.TravelItem

class TravelTargetTabAdapter(tags: MutableList<TravelItem>) :
    BaseQuickAdapter<TravelItem, BaseViewHolder>(R.layout.item_travel_target_tab, tags) {
    override fun convert(holder: BaseViewHolder, item: TravelItem) {
        // INVISIBLE rather than GONE keeps the indicator's space, so labels do not shift when the
        // selection moves.
        holder.getView<View>(R.id.vCheck).visibility = if (item.check) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(com.melsatix.meetyou.R.id.tvLabel).text = item.name
    }
}
