/*
 * Shows one user's media as a list of full-width pages. Items with type 0 become face-cropped
 * images inside a FaceFrameLayout, and every other type is bound by SeeVideoHolder. The image
 * placeholder depends on the sex passed in. A single optional listener reports taps on any page.
 */
package com.melsatix.core.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ScreenUtils
import com.melsatix.core.R
import com.melsatix.core.bean.SeeItem
import com.melsatix.core.face.FaceFrameLayout
import com.melsatix.core.ui.adapter.viewholder.SeeVideoHolder

import java.lang.ref.WeakReference

import org.jetbrains.anko.dip

class SeeImageAdapter(
        var data: MutableList<SeeItem>,
        private var weakPreDrawable: WeakReference<Drawable>?,
        val sex: Int
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * sex 1 selects the male placeholder, and any other value selects the female one.
     */
    val placeSrc = if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type field drives view creation. Only 0 means an image; every other value
        // creates a video holder.
        return data[position].type
    }

    fun setWeakDrawable(weakPreDrawable: WeakReference<Drawable>?) {
        this.weakPreDrawable = weakPreDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        if (viewType == 0) {
            return ImageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.item_image_nobinding
                            , parent, false
                    )
            )
        }
        return SeeVideoHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.item_see_video
                        , parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ImageViewHolder) {
            (holder.itemView as? FaceFrameLayout)?.apply {
                // Images are requested at 430dp tall and the full screen width. A missing uid is
                // passed as an empty string.
                doImg(url = item.url
                        , face = item.imageFacePosition
                        , drawableResId = placeSrc
                        , imgHeightPx = dip(430)
                        , imgWidthPx = ScreenUtils.getScreenWidth()
                        , false
                        , uid = item.uid ?: ""
                )
            }
        } else {
            val vh: SeeVideoHolder = holder as SeeVideoHolder
            vh.onBindData(position, item)
        }

        // The click handler is set again on every bind. With no listener set, taps are ignored.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(data[position], position)
        }
    }

    class ImageViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onItemClick(data: SeeItem?, position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

}
