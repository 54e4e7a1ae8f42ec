/*
 * Shows mask images and keeps at most one checked. currentCheck holds the checked position, with
 * -1 meaning none. clearCheck unchecks it and sets -1, and changeCheck moves the check flag to a
 * new position.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.MaskCheck

class MaskImageAdapter(data: MutableList<MaskCheck>) : BaseQuickAdapter<MaskCheck, BaseViewHolder>(
    R.layout.mask_item, data
) {

    override fun convert(holder: BaseViewHolder, item: MaskCheck) {
        with(holder) {
            getView<ImageView>(R.id.ivMask).setImageResource(item.imageRes)
            getView<View>(R.id.ivCheck).visibility = if (item.check) View.VISIBLE else View.GONE
        }
    }

    /**
     * Starts at 0, so item 0 counts as selected before any call.
     */
    private var currentCheck = 0

    fun clearCheck() {
        if (currentCheck > -1) {
            data[currentCheck].check = false
            notifyItemChanged(currentCheck)
            currentCheck = -1
        }
    }

    fun getCurrentCheck(): Int {
        return currentCheck
    }

    fun changeCheck(position: Int) {
        // Choosing the already checked item leaves it checked.
        if (currentCheck == position) return
        data[position].check = true
        if (currentCheck > -1) {
            data[currentCheck].check = false
        }
        currentCheck = position
        // Both the old and the new cell change, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun getCheckItem(): MaskCheck {
        return data[currentCheck]
    }
}
