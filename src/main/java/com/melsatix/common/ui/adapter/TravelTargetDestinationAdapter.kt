/*
 * Shows destination groups: each row has a label and a ChipGroup holding one chip per city. Chips
 * are sized so three fit across the list's inner width. City taps go to onCityClickListener.
 */
package com.melsatix.common.ui.adapter

import android.view.LayoutInflater
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.chip.ChipGroup
import com.melsatix.common.R
import com.melsatix.common.bean.TravelItem
import com.melsatix.meetyou.R as MeetyouR
import org.jetbrains.anko.dip

class TravelTargetDestinationAdapter(travels: MutableList<TravelItem.TravelItemItem>) : BaseQuickAdapter<TravelItem.TravelItemItem, BaseViewHolder>(
    R.layout.item_travel_target_destination, travels) {
    override fun convert(helper: BaseViewHolder, item: TravelItem.TravelItemItem) {
        helper.getView<TextView>(MeetyouR.id.tvLabel).text = item.name

        val mContext=helper.itemView.context
        val inflater = LayoutInflater.from(helper.itemView.context)

        // This uses the attached RecyclerView's width minus its horizontal padding. It needs the
        // list to be laid out already, or the width will not reflect the screen.
        val recyclerViewWidth=recyclerView.width-recyclerView.paddingLeft-recyclerView.paddingRight
        // 20dp is left for spacing and the rest is split in three. For example, a 1080px inner
        // width at density 3 gives (1080 − 60) / 3 = 340px per chip.
        val chipItemW=(recyclerViewWidth-mContext.dip(20))/3


        val cgCheck=helper.getView<ChipGroup>(R.id.cgCheck)
        // Rows are recycled, so the old chips are cleared first. Without this, chips from an
        // earlier group would stay alongside the new ones.
        cgCheck.removeAllViews()

        item.list.forEach { city ->
            val tvCheck = inflater.inflate(R.layout.item_target_chip, cgCheck, false) as TextView
            tvCheck.setOnClickListener {
                onCityClickListener?.onCityClick(city)
            }
            val lp = tvCheck.layoutParams
            lp.width = chipItemW
            tvCheck.layoutParams = lp
            tvCheck.text = city
            cgCheck.addView(tvCheck)
        }
    }

    var onCityClickListener: OnCityClickListener? = null
    interface OnCityClickListener {
        fun onCityClick(cityName: String)
    }
}
