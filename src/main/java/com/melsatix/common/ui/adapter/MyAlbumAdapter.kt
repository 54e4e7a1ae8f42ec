/*
 * Shows an album of images and videos as a grid of square tiles, each loaded through Glide with a
 * placeholder chosen by sex. Tapping a tile opens MediaViewer over the whole list; for type 2
 * items in an album that cannot be edited, users without VIP get the not-VIP callback instead.
 * When deletion is allowed, a long press puts the adapter into delete mode, where tiles wiggle and
 * show a close button, and a registered OnDeleteListener is told when the mode starts, when an
 * item is chosen and when deleteEnd ends it.
 */
package com.melsatix.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.common.R
import com.melsatix.common.bean.AlbumItem
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.glide.GlideRoundTransform
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import org.jetbrains.anko.dip

/**
 * data is kept as the same list object, so getData, insertHeader, setData and removeById all read
 * and change the caller's list.
 */
class MyAlbumAdapter(
    private val data: MutableList<AlbumItem>,
    private val sex: Int = 1,
    private val canDelete: Boolean = true,
    private val isOpen: Boolean = false
) : RecyclerView.Adapter<MyAlbumAdapter.MeetAdapterViewHolder>() {

    /**
     * Fallback image for both the placeholder and Glide errors: any sex value other than 1 picks
     * the woman image.
     */
    private val normalHeader by lazy {
        if (sex == 1) R.drawable.meet_man_header_noramal else R.drawable.meet_woman_header_normal
    }

    /**
     * True between a long press and deleteEnd; every bind reads it to decide on the wiggle
     * animation and the close button.
     */
    private var isShowDelete = false

    fun getData(): MutableList<AlbumItem> {
        return data
    }

    override fun getItemId(position: Int): Long = data[position].id

    /**
     * Prepends the items in their given order and then redraws every row instead of only the
     * inserted range.
     */
    fun insertHeader(add: List<AlbumItem>) {
        data.addAll(0, add)
        notifyDataSetChanged()
    }

    fun setData(newData: List<AlbumItem>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetAdapterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_album_image, parent, false)
        // four square tiles per row
        val itemWidth =
            (parent.measuredWidth - parent.paddingLeft - parent.paddingRight - parent.context.dip(
                20
            )) / 4
        view.layoutParams.width = itemWidth
        view.layoutParams.height = itemWidth
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            parent.context.dip(5)
        return MeetAdapterViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    private var onNotVipClickListener: OnNotVipClickListener? = null

    interface OnNotVipClickListener {
        fun onNotVipClick()
    }

    /**
     * Removes only the first item with a matching id and animates just that row; an unknown id
     * changes nothing.
     */
    fun removeById(id: Long) {
        var p = -1
        if (data.size > 0) {
            for (i in data.indices) {
                if (data[i].id == id) {
                    p = i
                    break
                }
            }
        }

        if (p >= 0) {
            data.removeAt(p)
            notifyItemRemoved(p)
        }

    }


    override fun onBindViewHolder(holder: MeetAdapterViewHolder, position: Int) {
        holder.ivContent.apply {
            when {
                isShowDelete -> {
                    val anim = AnimationUtils.loadAnimation(context, R.anim.delete_rotate)
                    holder.itemView.startAnimation(anim)
                }
                // Rows recycled from delete mode still carry the wiggle, so it is cleared once the
                // mode ends.
                holder.itemView.animation != null -> {
                    holder.itemView.clearAnimation()
                }
            }
        }

        val item = data[holder.adapterPosition]
        // When isOpen is true the real image is always used; otherwise the mask is used if
        // present, else the image.
        val uri = if (isOpen) item.image else (item.imageMask ?: item.image)

        Glide.with(holder.ivContent)
            .load(uri)
            .transform(GlideRoundTransform(5))
            .placeholder(normalHeader)
            .dontAnimate()
            .skipMemoryCache(false)
            .error(normalHeader)
            .into(holder.ivContent)

        holder.ivClose.visibility = if (!isShowDelete || !canDelete) View.GONE else View.VISIBLE
        // Type 1 items hide the play icon, and every other type shows it.
        holder.ivPlay.visibility = if (item.type == 1) View.GONE else View.VISIBLE

        holder.ivContent.setOnClickListener {
            // The VIP check applies only to type 2 items in an album that cannot be edited; such
            // taps go to the not-VIP listener and open nothing.
            if (item.type == 2 && !canDelete && !CommonInfo.isVipInTime()) {
                onNotVipClickListener?.onNotVipClick()
                return@setOnClickListener
            }

            // The viewer gets every item with the same image-or-mask rule as the tiles, starting
            // at the tapped row.
            val dataList =
                data.mapTo(mutableListOf()) { ViewerItem(it.type, if (isOpen) it.image else (it.imageMask ?: it.image)) }
            MediaViewer.with(it.context)
                .setDataList(dataList)
                .setCurrent(holder.adapterPosition)
                .setAreSelf(canDelete)
                .show()
        }
        // Close and long-press listeners are attached only when canDelete is true, so albums that
        // cannot be edited never enter delete mode.
        if (canDelete) {
            holder.ivClose.setOnClickListener {
                val pos = holder.adapterPosition
                // Guards against taps on a row that is being removed or has not yet been laid out.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onDeleteListener?.onDelete(pos, data[pos])
            }

            holder.ivContent.setOnLongClickListener {
                // A second long press while already in delete mode is consumed without notifying
                // the listener again.
                if (isShowDelete) return@setOnLongClickListener true
                isShowDelete = true
                onDeleteListener?.onDeleteStart()
                // Every row is rebound so that all tiles start the wiggle and show the close
                // button together.
                notifyDataSetChanged()
                true
            }
        }
    }

    inner class MeetAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivClose: View = itemView.findViewById(R.id.ivDelete)
        val ivContent: ImageView = itemView.findViewById(R.id.ivContent)
        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    }

    private var onDeleteListener: OnDeleteListener? = null

    interface OnDeleteListener {
        fun onDeleteStart()
        fun onDelete(position: Int, data: AlbumItem)
        fun onDeleteEnd() {}
    }

    /**
     * Leaves delete mode, tells the listener, and rebinds every row so animations are cleared and
     * close buttons hidden.
     */
    fun deleteEnd() {
        isShowDelete = false
        onDeleteListener?.onDeleteEnd()
        notifyDataSetChanged()
    }

    fun setOnNotVipClickListener(onNotVipClickListener: OnNotVipClickListener) {
        this.onNotVipClickListener = onNotVipClickListener
    }

    fun setOnDeleteListener(onDeleteListener: OnDeleteListener) {
        this.onDeleteListener = onDeleteListener
    }
}
