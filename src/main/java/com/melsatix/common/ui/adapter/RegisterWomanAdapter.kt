/*
 * Renders two-column profile cards with an avatar, name with age, and distance. Card heights are
 * staggered by position. In recycle mode the adapter reports a huge count, and getItem and
 * getItemViewType wrap each position back into the data so the list repeats.
 */
package com.melsatix.common.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.BrowserWoman
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.utilities.SupportUtil

import org.jetbrains.anko.dip

/**
 * 启动美女
 */
class RegisterWomanAdapter(data: MutableList<BrowserWoman>, private val isRecycle: Boolean = false) : BaseQuickAdapter<BrowserWoman, BaseViewHolder>(R.layout.item_register_browser_woman, data) {

    override fun convert(holder: BaseViewHolder, item: BrowserWoman) {
        val mContext = holder.itemView.context
        //宽度默认两列,设置头像宽度
        val width = (mContext.resources.displayMetrics.widthPixels - mContext.dip(30)) / 2
        // Example: a 1080 px screen at density 3 gives dip(30) = 90, so each column is (1080 - 90)
        // / 2 = 495 px wide.
        val horlp = holder.itemView.layoutParams
        horlp.width = width
        holder.itemView.layoutParams = horlp
        //头像
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val lp = ivIcon.layoutParams
        lp.width = width
        // This adds 0, 30, 60, 90 or 120 raw pixels by position mod 5, so position 7 with width
        // 495 gets a height of 555. In recycle mode this uses the unwrapped position.
        lp.height = width + (holder.adapterPosition % 5) * 30
        ivIcon.layoutParams = lp
        Glide.with(ivIcon).load(item.image).transform(GlideRoundTransform(3)).placeholder(R.drawable.meet_woman_header_normal).error(R.drawable.meet_woman_header_normal).into(ivIcon)
        holder.getView<TextView>(R.id.tvUserName).text = item.nick + ", " + item.age

        //距离
        holder.getView<TextView>(R.id.tvDistance).text = SupportUtil.getKmDistance(item.distance)

    }

    /**
     * Example: with 7 items, position 9 maps to item 2. getItemCount reports 0 for empty data, so
     * no position should arrive to divide by zero.
     */
    override fun getItem(position: Int): BrowserWoman {
        return super.getItem(position % data.size)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position % data.size)
    }

    override fun getItemCount(): Int {
        // Recycle mode with data reports Integer.MAX_VALUE items so scrolling never reaches an end; getItem
        // and getItemViewType wrap the position.
        return if (isRecycle && data.isNotEmpty()) Integer.MAX_VALUE else data.size
    }

}
