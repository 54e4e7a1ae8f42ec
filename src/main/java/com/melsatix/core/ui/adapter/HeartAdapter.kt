/*
 * Binds each heart item to a cell with an avatar, a check mark and a nickname, and picks the
 * avatar placeholder from the signed-in user's sex.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.HeartItem
import com.melsatix.core.data.CommonInfo

class HeartAdapter(data: MutableList<HeartItem>?) :
    BaseQuickAdapter<HeartItem, BaseViewHolder>(R.layout.item_heart, data) {
    override fun convert(holder: BaseViewHolder, item: HeartItem) {
        val iv: ImageView = holder.getView(R.id.ivIcon)
        // Sex 1 picks the woman placeholder, and any other value or missing user info picks the
        // man one.
        val placeholder = if (CommonInfo.getUserInfo()?.sex == 1) R.drawable.meet_woman_header_normal else
            R.drawable.meet_man_header_noramal
        // A non-empty imageMask is shown in place of image.
        Glide.with(iv).load(if (item.imageMask.isEmpty()) item.image else item.imageMask).placeholder(placeholder)
            .error(placeholder).into(iv)
        // INVISIBLE keeps the mark's space, so the cell layout does not shift when checking.
        holder.getView<ImageView>(R.id.ivCheck).visibility = if (item.isCheck) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.tvNick).text = item.nick
    }
}
