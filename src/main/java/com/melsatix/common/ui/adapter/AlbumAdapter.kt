/*
 * Binds album items into a grid of rounded thumbnails with Glide, and opens a full-screen
 * MediaViewer over the whole list when a thumbnail is tapped. The shared open flag decides, for
 * items of type 1, whether the masked URL or the real image URL is used, both in the cell and in
 * the viewer list. setIsOpen changes that flag and rebinds every row.
 */
package com.melsatix.common.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.R

/**
 *
 * @Description:    我的相册和查看相册图片
 */
class AlbumAdapter(
    data: MutableList<AlbumItem>, var open: Boolean,
    var isSelfAlbum: Boolean = true
) :
    BaseQuickAdapter<AlbumItem, BaseViewHolder>(
        R.layout.item_my_album_image,
        data
    ) {

    /**
     * Lazy, so the drawable is picked from isSelfAlbum and CommonInfo.userInfo on first use and
     * kept even if either changes later; a null userInfo falls into the else branches.
     */
    private val normalHeader: Int by lazy {
        val id = if (isSelfAlbum) {
            if (CommonInfo.userInfo?.sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal
        } else if (CommonInfo.userInfo?.sex == 2) {
            R.drawable.meet_man_header_noramal
        } else {
            R.drawable.meet_woman_header_normal
        }
        id
    }

    fun setIsOpen(isOpen: Boolean) {
        open = isOpen
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AlbumItem) {
        val imageView: ImageView = holder.getView(R.id.ivImage)
        // The play marker is hidden for type 1 and shown for every other type.
        holder.getView<ImageView>(R.id.ivPlay).visibility =
            if (item.type == 1) View.GONE else View.VISIBLE

        // Example: open false, type 1 and imageMask null gives item.image; any other type always
        // gives item.image.
        val imageUrl = if (open || item.type != 1) {
            item.image
        } else {
            item.imageMask ?: item.image
        }
        Glide.with(imageView)
            .load(imageUrl)
            .transform(GlideRoundTransform(5))
            .placeholder(normalHeader)
            .error(normalHeader)
            .into(imageView)
        imageView.setOnClickListener {
            // The viewer list is rebuilt from all of data on each tap with the same URL rule as
            // the cell, so holder.adapterPosition points at the tapped item in it.
            val viewerItems =
                data.map {
                    val imageUrl = if (open || it.type != 1) {
                        it.image
                    } else {
                        it.imageMask ?: it.image
                    }
                    ViewerItem(it.type, imageUrl)
                }

            MediaViewer.with(imageView.context)
                .setDataList(viewerItems.toMutableList())
                .setCurrent(holder.adapterPosition)
                .setAreSelf(isSelfAlbum)
                .setPlaceholder(R.drawable.normal_empty)
                .show()
        }
    }

}
