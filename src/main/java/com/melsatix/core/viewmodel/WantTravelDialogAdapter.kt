/*
 * Binds each TJScenicItem to a row, loading tjImage with Glide and showing its name, and forwards
 * taps on the image to the click callback. Both views use getViewOrNull, so a layout lacking
 * either id skips that part.
 */
package com.melsatix.core.viewmodel

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.TJScenicItem
import com.melsatix.core.ui.view.MaskImageView

class WantTravelDialogAdapter(
    private val click: (TJScenicItem, position: Int) -> Unit
) : BaseQuickAdapter<TJScenicItem, BaseViewHolder>(R.layout.item_rv_dialog_travel) {


    override fun convert(holder: BaseViewHolder, item: TJScenicItem) {
        holder.getViewOrNull<MaskImageView>(R.id.iv)?.let {
            // The same drawable is shown while loading and on failure.
            Glide.with(it)
                .load(item.tjImage)
                .placeholder(R.drawable.icon_dynamic_def_view)
                .error(R.drawable.icon_dynamic_def_view)
                .into(it)
            // Reads the position at tap time, so it follows later moves of the row.
            it.setOnClickListener { click(item, holder.adapterPosition) }
        }
        holder.getViewOrNull<TextView>(R.id.tv)?.text = item.name
    }
}
