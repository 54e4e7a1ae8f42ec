/*
 * Shows a grid of media items behind a leading camera cell and tracks which items are checked, up
 * to limit. Adapter position 0 is always the camera cell, so data index i sits at position i+1,
 * and checkSet stores adapter positions, not data indices. insertHeader and changeData keep
 * checkSet aligned with data and report the new selection to the check listener, as does each tap
 * on a check mark. Tapping an image opens MediaViewer over the whole list, and tapping the camera
 * cell only calls the camera listener.
 */
package com.melsatix.core.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.core.R
import com.melsatix.core.bean.MediaItem
import com.melsatix.core.ui.view.viewer.MediaViewer
import com.melsatix.core.ui.view.viewer.ViewerItem
import solbevel.solution.ext.expandTouchArea

class ImagePickerAdapter(
    var data: MutableList<MediaItem>,
    private val limit: Int = 1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Being a HashSet, it holds each position at most once, and the listener receives positions in
     * no defined order.
     */
    private val checkSet = HashSet<Int>()

    /**
     * The new item takes data index 0, which is adapter position 1, so every checked position
     * moves up by one: {1, 3} becomes {2, 4}, and the same items stay checked.
     */
    fun insertHeader(path: MediaItem) {
        data.add(0, path)
        val shifted = checkSet.map { it + 1 }
        checkSet.clear()
        checkSet.addAll(shifted)
        notifyDataSetChanged()
        onCheckListener?.onCheck(checkSet.toMutableList())
    }

    /**
     * Old positions would point at different items after the replacement, so every check is
     * dropped.
     */
    fun changeData(datas: MutableList<MediaItem>) {
        data.clear()
        data.addAll(datas)
        checkSet.clear()
        notifyDataSetChanged()
        onCheckListener?.onCheck(checkSet.toMutableList())
    }

    override fun getItemViewType(position: Int): Int {
        // The first cell is the camera entry
        if (position == 0) {
            return 1
        }
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cells are square and four to a row: a 1080-pixel parent gives 270 by 270. If the parent
        // is not yet measured, both sizes are 0.
        val itemWidth = parent.measuredWidth / 4
        val layout = if (viewType == 1) R.layout.item_image_picker_camera else R.layout.item_image_picker
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        itemView.layoutParams.width = itemWidth
        itemView.layoutParams.height = itemWidth
        return if (viewType == 1) CameraViewHolder(itemView) else ImageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // One more than data to make room for the camera cell, so an empty list still shows that
        // cell.
        return data.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.itemView.setOnClickListener {
                onCameraListener?.onCamera()
            }
        } else {
            // Subtracting one skips the camera cell, so position 3 shows data[2].
            val existPosition = holder.getAdapterPosition()
            val item = data[existPosition - 1]
            val viewHolder = holder as ImageViewHolder
            // Type 0 hides the play icon, and any other type shows it.
            viewHolder.ivPlay.visibility = if (item.type == 0) View.GONE else View.VISIBLE
            Glide.with(viewHolder.itemView).load(item.getGlideUrl()).into(viewHolder.ivImage)
            val checkRes = if (checkSet.contains(existPosition)) R.drawable.check_select else R.drawable.check_normal
            Glide.with(viewHolder.itemView).load(checkRes).into(viewHolder.ivCheck)
            viewHolder.ivCheck.expandTouchArea()
            viewHolder.ivImage.setOnClickListener {
                // The viewer receives every data item, with type 0 mapped to viewer type 1 and all
                // others to 2, and opens at this cell's data index.
                MediaViewer.with(it.context)
                    .setDataList(data.map { data -> ViewerItem(if (data.type == 0) 1 else 2, data.getGlideUrl()) }
                        .toMutableList())
                    .setCurrent(holder.getAdapterPosition() - 1)
                    .setAreSelf(true)
                    .show()
            }
            viewHolder.ivCheck.setOnClickListener {
                if (checkSet.contains(existPosition)) {
                    checkSet.remove(existPosition)
                    notifyItemChanged(existPosition)
                } else {
                    if (checkSet.size < limit) {
                        checkSet.add(existPosition)
                        notifyItemChanged(existPosition)
                    } else if (checkSet.size == 1 && limit == 1) {
                        checkSet.forEach {
                            checkSet.remove(it)
                            notifyItemChanged(it)
                        }
                        checkSet.add(existPosition)
                        notifyItemChanged(existPosition)
                    }
                }
                onCheckListener?.onCheck(checkSet.toMutableList())
            }
        }
    }

    private var onCameraListener: OnCameraListener? = null

    fun setOnCameraListener(onCameraListener: OnCameraListener) {
        this.onCameraListener = onCameraListener
    }

    private var onCheckListener: OnCheckListener? = null
    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        this.onCheckListener = onCheckListener
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImg)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    }

    inner class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnCameraListener {
        fun onCamera()
    }

    interface OnCheckListener {
        fun onCheck(positions: MutableList<Int>)
    }
}
