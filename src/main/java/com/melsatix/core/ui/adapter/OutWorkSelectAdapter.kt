/*
 * Shows one city name per row. A border view is visible unless the entry stored at the holder's
 * adapter position has a different cursor from the item being bound.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.R.ViewIds
import com.melsatix.core.bean.IndexCity

class OutWorkSelectAdapter(cityCountry: MutableList<IndexCity>) :
    BaseQuickAdapter<IndexCity, BaseViewHolder>(R.layout.item_out_work, cityCountry) {
    override fun convert(holder: BaseViewHolder, item: IndexCity) {
        holder.getView<TextView>(ViewIds.tvCityName).text = item.value
        // A position at or past data.size skips the comparison, so the border stays visible.
        holder.getView<View>(ViewIds.vBorder).visibility =
            if (holder.adapterPosition < data.size &&
                data[holder.adapterPosition].cursor != item.cursor) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }
}
