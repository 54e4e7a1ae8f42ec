/*
 * Shows each BannerItem's image from its path in the item_find_banner layout using Glide. The
 * normal_empty drawable appears while the image loads and also when loading fails.
 */
package com.melsatix.common.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.R
import com.melsatix.common.bean.BannerItem

/**
 * 发现 banner
 */
class FindBannerAdapter(data: MutableList<BannerItem>)
    : BaseQuickAdapter<BannerItem, BaseViewHolder>(R.layout.item_find_banner,data){


    override fun convert(holder: BaseViewHolder, item: BannerItem) {
        val imageView = holder.getView<ImageView>(R.id.ivImage)
        Glide.with(imageView)
            .load(item.path)
            .error(R.drawable.normal_empty)
            .placeholder(R.drawable.normal_empty)
            .into(imageView)
    }
}
