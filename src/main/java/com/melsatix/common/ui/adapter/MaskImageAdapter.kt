/*
 * Shows a row of mask images with one selection tracked by currentCheck, which starts at 0 and is
 * -1 when nothing is selected. changeCheck moves the check flag between data items and clearCheck
 * resets it, while convert only mirrors each item's flag.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.MaskCheck

class MaskImageAdapter(data: MutableList<MaskCheck>) :
    BaseQuickAdapter<MaskCheck, BaseViewHolder>(R.layout.mask_item, data) {

    var currentCheck: Int = 0
        private set

    override fun convert(holder: BaseViewHolder, item: MaskCheck) {
        holder.getView<ImageView>(R.id.ivMask).setImageResource(item.imageRes)
        holder.getView<View>(R.id.ivCheck).visibility = if (item.check) View.VISIBLE else View.GONE
    }

    fun clearCheck() {
        if (currentCheck > -1) {
            data[currentCheck].check = false
            notifyItemChanged(currentCheck)
            currentCheck = -1
        }
    }

    fun changeCheck(position: Int) {
        // Selecting the item that is already current does nothing.
        if (currentCheck == position) return
        data[position].check = true
        if (currentCheck > -1) {
            data[currentCheck].check = false
        }
        currentCheck = position
        notifyDataSetChanged()
    }

    fun getCheckItem(): MaskCheck = data[currentCheck]
}
