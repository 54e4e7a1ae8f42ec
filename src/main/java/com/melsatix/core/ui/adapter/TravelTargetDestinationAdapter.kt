/*
 * Renders one travel group per row: a label plus a ChipGroup holding one inflated TextView chip
 * per city in the group's list. Chip widths are computed from the RecyclerView's current width,
 * and tapping a chip sends that city name to onCityClickListener.
 */
package com.melsatix.core.ui.adapter

import android.view.LayoutInflater
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.melsatix.core.R
import com.melsatix.core.bean.TravelItem
import org.jetbrains.anko.dip

class TravelTargetDestinationAdapter(travels: MutableList<TravelItem.TravelItemItem>) :
    BaseQuickAdapter<TravelItem.TravelItemItem, BaseViewHolder>(R.layout.item_travel_target_destination, travels) {
    interface OnCityClickListener {
        fun onCityClick(cityName: String)
    }

    var onCityClickListener: OnCityClickListener? = null
    override fun convert(holder: BaseViewHolder, item: TravelItem.TravelItemItem) {
        holder.getView<TextView>(com.melsatix.meetyou.R.id.tvLabel).text = item.name
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(holder.itemView.context)
        // Three chips per line after the padding and a 20dp allowance, e.g. width 1080px, no
        // padding, density 3: (1080 - 60) / 3 = 340px each.
        val itemWidth = (recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight - context.dip(20)) / 3
        val chipGroup = holder.getView<ChipGroup>(R.id.cgCheck)
        // Rows are recycled, so chips from the previous item must be cleared or they would pile
        // up.
        chipGroup.removeAllViews()
        item.list.forEach { city ->
            val tv = inflater.inflate(R.layout.item_target_chip, chipGroup, false) as TextView
            tv.setOnClickListener {
                onCityClickListener?.onCityClick(city)
            }
            val layoutParams = tv.layoutParams
            layoutParams.width = itemWidth
            tv.layoutParams = layoutParams
            tv.text = city
            chipGroup.addView(tv)
        }
    }
}
