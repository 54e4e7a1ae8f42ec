/*
 * Shows profile cards in two columns. Each card is half the screen width less 30dp, and images get
 * taller in a five-step cycle. When isRecycle is set and data is not empty, the count becomes
 * Int.MAX_VALUE. getItem and getItemViewType then wrap each position modulo data.size, so the list
 * seems endless and repeats its items in order.
 */
package com.melsatix.core.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.R.ViewIds
import com.melsatix.core.bean.BrowserWoman
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.utilities.SupportUtil
import org.jetbrains.anko.dip

class RegisterWomanAdapter(data: MutableList<BrowserWoman>, private val isRecycle: Boolean = false)
    : BaseQuickAdapter<BrowserWoman, BaseViewHolder>(
    R.layout.item_register_browser_woman,
    data) {
    override fun convert(holder: BaseViewHolder, item: BrowserWoman) {
        // Example: a 1080px screen at density 3 gives dip(30) = 90, so width = (1080 - 90) / 2 =
        // 495px.
        val width = (holder.itemView.context.resources.displayMetrics.widthPixels -
                holder.itemView.context.dip(30)) / 2
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply { this.width = width }
        holder.getView<ImageView>(ViewIds.ivIcon).run {
            layoutParams = layoutParams.apply {
                this.width = width
                // The expression is (position % 5) * 30 pixels added to the width. Position 7
                // gives 2 * 30 = 60, so the height is 555 when the width is 495.
                this.height = width + holder.adapterPosition % 5 * 30
            }
            Glide.with(this).load(item.image)
                .transform(GlideRoundTransform(3))
                .placeholder(R.drawable.meet_woman_header_normal)
                .error(R.drawable.meet_woman_header_normal)
                .into(this)
        }
        holder.getView<TextView>(ViewIds.tvUserName).text = "${item.nick}, ${item.age}"
        holder.getView<TextView>(ViewIds.tvDistance).text = SupportUtil.getKmDistance(item.distance)
    }

    override fun getItem(position: Int): BrowserWoman {
        // Maps a virtual position in the endless list back into data. With 4 items, position 9
        // reads item 1.
        return super.getItem(position % data.size)
    }

    override fun getItemCount(): Int {
        // With empty data the count falls back to 0, even when isRecycle is set.
        return if (isRecycle && data.isNotEmpty()) Int.MAX_VALUE else data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Wrapping the position keeps view types in line with the item that getItem returns.
        return super.getItemViewType(position % data.size)
    }
}
