/*
 * Shows one city name per row, with a divider view under each row whose visibility depends on
 * comparing cursor values.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.IndexCity

/**
 * 出差城市选择适配
 */
class OutWorkSelectAdapter(cityCountry: MutableList<IndexCity>) : BaseQuickAdapter<IndexCity, BaseViewHolder>(R.layout.item_out_work, cityCountry) {


    override fun convert(holder: BaseViewHolder, item: IndexCity) {
        holder.getView<TextView>(R.id.tvCityName).text = item.value
        //设置divider是否可见
        holder.getView<View>(R.id.vBorder).visibility = if (holder.adapterPosition < data.size) {
            if (item.cursor != data[holder.adapterPosition].cursor) View.INVISIBLE else View.VISIBLE
        } else {
            View.VISIBLE
        }
    }

}
