/*
 * Shows a mixed list of image and video items, picking the row layout from each item's type. Image
 * rows are drawn by the FaceFrameLayout at the root of the inflated layout; video rows go to
 * SeeVideoHolder. Taps on any row go to the one registered OnItemClickListener.
 */
package com.melsatix.common.ui.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.melsatix.common.R
import com.melsatix.common.bean.SeeItem
import com.melsatix.common.face.FaceFrameLayout
import com.melsatix.common.ui.adapter.viewholder.SeeVideoHolder
import java.lang.ref.WeakReference
import org.jetbrains.anko.dip

class SeeImageAdapter(
    var data: List<SeeItem>,
    private var weakPreDrawable: WeakReference<Drawable>?,
    val sex: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A sex of 1 picks meet_man_header_noramal and any other value picks meet_woman_header_normal.
     * The chosen drawable is passed twice to each image bind.
     */
    val placeSrc: Int =
        if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal

    override fun getItemCount(): Int {
        return data.size

    }

    /**
     * The returned type decides the layout in onCreateViewHolder. 0 gives an image row and every
     * other value gives a video row.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    fun setWeakDrawable(weakPreDrawable: WeakReference<Drawable>?) {
        this.weakPreDrawable = weakPreDrawable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_image_nobinding, parent, false
            )
            ImageViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_see_video, parent, false
            )
            SeeVideoHolder(view)
        }
    }


    /**
     * Image rows pass a fixed 430dp and the screen width to doImg. A null uid is sent as an empty
     * string. Binding is skipped if the root view is not a FaceFrameLayout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        if (holder is ImageViewHolder) {
            (holder.itemView as? FaceFrameLayout)?.doImg(
                item.url,
                item.imageFacePosition,
                placeSrc,
                placeSrc,
                holder.itemView.context.dip(430),
                ScreenUtils.getScreenWidth(),
                false,
                uID = item.uid ?: ""
            )
        } else {
            (holder as SeeVideoHolder).onBindData(position, item)
        }
        // The listener field is read when the tap happens, so one set after binding still receives
        // taps. The item is read from data at that moment, using the position captured at bind
        // time.
        holder.itemView.setOnClickListener { onItemClickListener?.onItemClick(data[position], position) }
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(data: SeeItem, position: Int)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
