/*
 * Shows album entries as rounded thumbnails, with a play icon on every entry whose type is not 1,
 * and opens a full-screen viewer over the whole list when a thumbnail is tapped. The open flag
 * decides whether type-1 entries show their real image or their mask image, and setIsOpen rebinds
 * every row after changing it. isSelfAlbum picks the placeholder drawable and is passed on to the
 * viewer.
 */
package com.melsatix.core.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melsatix.core.R
import com.melsatix.core.bean.AlbumItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem

/**
 * 图片列表适配器
 */
class AlbumAdapter constructor(
    data: MutableList<AlbumItem>,
    var open: Boolean,
    var isSelfAlbum: Boolean = true //是否是自己的相册列表
) : BaseQuickAdapter<AlbumItem, BaseViewHolder>(R.layout.item_my_album_image, data) {

    /**
     * Resolved once, on first bind, so later changes to isSelfAlbum or the user's sex have no
     * effect. Own album with sex 1, or another's album with sex 2, gives the man header; every
     * other case, including null user info, gives the woman header.
     */
    private val normalHeader by lazy {
        if (isSelfAlbum && CommonInfo.userInfo?.sex == 1)
            R.drawable.meet_man_header_noramal
        else if (!isSelfAlbum && CommonInfo.userInfo?.sex == 2)
            R.drawable.meet_man_header_noramal
        else
            R.drawable.meet_woman_header_normal
    }

    fun setIsOpen(isOpen: Boolean) {
        open = isOpen
        // A full refresh is needed because the image source of every type-1 row depends on open.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AlbumItem) {
        val ivHeader = holder.getView<ImageView>(R.id.ivImage)
        val ivPlay = holder.getView<ImageView>(R.id.ivPlay)
        ivPlay.visibility = if (item.type == 1) View.GONE else View.VISIBLE
        // Example: open false, type 1, imageMask null falls back to image, so a missing mask still
        // shows the real picture.
        val image = if (open || item.type != 1) item.image else (item.imageMask ?: item.image)
        Glide.with(ivHeader)
            .load(image)
            .transform(GlideRoundTransform(5))
            .placeholder(normalHeader)
            .error(normalHeader)
            .into(ivHeader)
        ivHeader.setOnClickListener {
            MediaViewer.with(ivHeader.context)
                .setDataList(data.map {
                    // The same masking rule as the thumbnail is applied to the whole list at click
                    // time, so the viewer matches what the grid shows.
                    ViewerItem(it.type, if (open || it.type != 1) it.image else (it.imageMask ?: it.image))
                }.toMutableList())
                .setCurrent(holder.adapterPosition)
                .setAreSelf(isSelfAlbum)
                .setPlaceholder(R.drawable.normal_empty)
                .show()
        }
    }
}
