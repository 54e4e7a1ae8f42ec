/*
 * Binds each scenic item into a row showing its name and its image loaded with Glide, using the
 * default icon while loading and on error. Taps on the image go to the constructor callback with
 * the item and its current position.
 */
package com.melsatix.common.viewmodel

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.TJScenicItem
import com.melsatix.common.ui.view.MaskImageView

class WantTravelDialogAdapter(private val click: (item: TJScenicItem, pos: Int) -> Unit) :
    BaseQuickAdapter<TJScenicItem, BaseViewHolder>(R.layout.item_rv_dialog_travel) {
    override fun convert(holder: BaseViewHolder, item: TJScenicItem) {

        holder.getViewOrNull<MaskImageView>(R.id.iv)?.let { iv ->
            Glide.with(iv).load(item.tjImage)
                .placeholder(R.drawable.icon_dynamic_def_view)
                .error(R.drawable.icon_dynamic_def_view)
                .into(iv)
            // Reattached on every bind so a recycled row reports the item it now shows; the
            // position is read at click time.
            iv.setOnClickListener {
                click(item, holder.adapterPosition)
            }
        }

        // Rows whose layout lacks this view are skipped instead of failing.
        holder.getViewOrNull<TextView>(R.id.tv)?.text = item.name
    }
}
