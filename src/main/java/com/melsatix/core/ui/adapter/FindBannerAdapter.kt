/*
 * Binds each banner item to an image cell by loading its path with Glide into the ivImage view.
 */
package com.melsatix.core.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.BannerItem

class FindBannerAdapter(data: MutableList<BannerItem>) :
    BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.item_find_banner, data) {
    override fun convert(holder: BaseViewHolder, item: BannerItem) {
        val iv: ImageView = holder.getView(R.id.ivImage)
        // The same empty drawable serves as placeholder and error image, so a failed load looks
        // like one still loading.
        Glide.with(iv).load(item.path).error(R.drawable.normal_empty)
            .placeholder(R.drawable.normal_empty).into(iv)
    }
}
