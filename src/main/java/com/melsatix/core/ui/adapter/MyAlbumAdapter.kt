/*
 * Shows album media as a grid of square thumbnails and can switch all cells into a shaking delete
 * mode. A long press starts delete mode, which shows close icons and calls `onDeleteStart`.
 * `deleteEnd` leaves it again, and both redraw the whole list. Tapping a cell opens `MediaViewer`
 * over the whole list. Type-2 items are sent to the not-VIP listener instead when the album is not
 * the user's own and VIP has lapsed. `isOpen` decides whether the full image or its mask is shown.
 */
package com.melsatix.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.core.R
import com.melsatix.core.bean.AlbumItem
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.glide.GlideRoundTransform
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import org.jetbrains.anko.dip

class MyAlbumAdapter(
    val data: MutableList<AlbumItem>,
    private val sex: Int = 1,
    private val canDelete: Boolean = true,
    private val isOpen: Boolean = false
) : RecyclerView.Adapter<MyAlbumAdapter.MeetAdapterViewHolder>() {

    /**
     * `sex` 1 picks the male default avatar and any other value the female one. It is used as both
     * placeholder and error image.
     */
    private val normalHeader by lazy { if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal }

    override fun getItemId(position: Int): Long {
        return data[position].id
    }

    /**
     * Prepends items and redraws everything, because every existing position moves.
     */
    fun insertHeader(add: List<AlbumItem>) {
        data.addAll(0, add)
        notifyDataSetChanged()
    }

    /**
     * Delete-mode flag: set by a long press, cleared only by `deleteEnd`, and read on every bind.
     */
    private var isShowDelete = false
    fun setData(newData: MutableList<AlbumItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetAdapterViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_album_image, parent, false)
        // Four square cells per row. For example, a parent 1080 px wide with no padding at density
        // 3 gives (1080 − 60) / 4 = 255 px. This relies on the parent already being measured.
        val width =
            (parent.measuredWidth - parent.paddingLeft - parent.paddingRight - parent.context.dip(
                20
            )) / 4
        itemView.layoutParams.width = width
        itemView.layoutParams.height = width
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = parent.context.dip(5)
        }
        return MeetAdapterViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Removes only the first item whose id matches. An unknown id changes nothing.
     */
    fun removeById(id: Long) {
        var pos = -1
        for (i in data.indices) {
            if (data[i].id == id) {
                pos = i
                break
            }
        }
        if (pos >= 0) {
            data.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    override fun onBindViewHolder(holder: MeetAdapterViewHolder, position: Int) {
        val ivContent = holder.ivContent
        // Recycled views may still carry the shake, so leaving delete mode must clear it on
        // rebind.
        if (isShowDelete) {
            val shake = AnimationUtils.loadAnimation(ivContent.context, R.anim.delete_rotate)
            holder.itemView.startAnimation(shake)
        } else {
            if (holder.itemView.animation != null) {
                holder.itemView.clearAnimation()
            }
        }
        // The data is read through the holder's current position, as the click handlers below also
        // do.
        val itemData = data[holder.adapterPosition]

        // When not open, the mask is preferred and a null mask falls back to the full image.
        val imageUrl = if (isOpen) {
            itemData.image
        } else {
            itemData.imageMask ?: itemData.image
        }
        Glide.with(ivContent)
            .load(imageUrl)
            .transform(GlideRoundTransform(5))
            .placeholder(normalHeader)
            .dontAnimate()
            .skipMemoryCache(false)
            .error(normalHeader)
            .into(ivContent)

        holder.ivClose.visibility = if (isShowDelete && canDelete) View.VISIBLE else View.GONE
        // Type 1 hides the play icon, and every other type shows it.
        holder.ivPlay.visibility = if (itemData.type == 1) View.GONE else View.VISIBLE

        ivContent.setOnClickListener {
            // Type 2 needs VIP when viewing someone else's album (`canDelete` false). Without it,
            // the tap only reports to the listener and the viewer stays closed.
            if (itemData.type == 2 && !canDelete && !CommonInfo.isVipInTime()) {
                onNotVipClickListener?.onNotVipClick()
                return@setOnClickListener
            }
            // The viewer gets every item, with the same image-or-mask rule, and starts at the
            // tapped cell.
            MediaViewer.with(it.context)
                .setDataList(data.map {
                    ViewerItem(it.type, if (isOpen) it.image else it.imageMask ?: it.image)
                }.toMutableList())
                .setCurrent(holder.adapterPosition)
                .setAreSelf(canDelete).show()
        }


        // Delete handlers are attached only when deleting is allowed, so other albums never enter
        // delete mode.
        if (canDelete) {
            holder.ivClose.setOnClickListener {
                onDeleteListener?.onDelete(holder.adapterPosition, data[holder.adapterPosition])
            }

            // Only the first long press enters delete mode. Later ones are consumed without firing
            // `onDeleteStart` again.
            ivContent.setOnLongClickListener {
                if (isShowDelete) {
                    return@setOnLongClickListener true
                }
                isShowDelete = true
                onDeleteListener?.onDeleteStart()
                notifyDataSetChanged()
                true
            }
        }
    }


    fun deleteEnd() {
        isShowDelete = false
        onDeleteListener?.onDeleteEnd()
        notifyDataSetChanged()
    }

    private var onNotVipClickListener: OnNotVipClickListener? = null
    fun setOnNotVipClickListener(onNotVipClickListener: OnNotVipClickListener) {
        this.onNotVipClickListener = onNotVipClickListener
    }

    private var onDeleteListener: OnDeleteListener? = null
    fun setOnDeleteListener(onDeleteListener: OnDeleteListener) {
        this.onDeleteListener = onDeleteListener
    }

    interface OnNotVipClickListener {
        fun onNotVipClick()
    }

    interface OnDeleteListener {
        fun onDelete(position: Int, data: AlbumItem)

        fun onDeleteStart()

        /**
         * Has an empty default, so implementers need only handle deletion and its start.
         */
        fun onDeleteEnd() {}
    }

    inner class MeetAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivClose: View = itemView.findViewById(R.id.ivDelete)
        val ivContent: ImageView = itemView.findViewById(R.id.ivContent)
        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    }
}
