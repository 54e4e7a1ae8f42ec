/*
 * Binds heart items into cells that show an avatar, a nickname and a check mark, and the
 * placeholder avatar depends on the current user's sex.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.HeartItem
import com.melsatix.common.data.CommonInfo

class HeartAdapter(data: MutableList<HeartItem>?) : BaseQuickAdapter<HeartItem, BaseViewHolder>(R.layout.item_heart, data) {

    override fun convert(holder: BaseViewHolder, item: HeartItem) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        // A sex of 1 picks the woman placeholder. A null user or any other value falls back to the
        // man placeholder, which is also shown when loading fails.
        val headerNormal = if (CommonInfo.getUserInfo()?.sex == 1) {
            R.drawable.meet_woman_header_normal
        } else {
            R.drawable.meet_man_header_noramal
        }
        // A non-empty imageMask wins over the plain image URL.
        Glide.with(ivIcon)
            .load(if (item.imageMask.isEmpty()) item.image else item.imageMask)
            .placeholder(headerNormal)
            .error(headerNormal)
            .into(ivIcon)
        holder.getView<ImageView>(R.id.ivCheck).visibility = if (item.isCheck) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.tvNick).text = item.nick
    }
}
