/*
 * Drives a media picker grid whose first cell is a camera entry followed by the data items, so
 * adapter position p shows data[p - 1]. Selections live in checkSet as adapter positions, capped
 * by limit. Each tap on a check mark reports the current set through OnCheckListener. Tapping the
 * camera cell calls OnCameraListener, and tapping an image opens MediaViewer over the whole list.
 */
package com.melsatix.common.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatix.common.R
import com.melsatix.common.bean.MediaItem
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import solbevel.solution.ext.expandTouchArea

class ImagePickerAdapter(
    var data: MutableList<MediaItem>,
    private val limit: Int = 1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onCameraListener: OnCameraListener? = null
    private var onCheckListener: OnCheckListener? = null
    /**
     * Holds adapter positions, not data indexes, so position 1 means data[0].
     */
    private val checkSet = HashSet<Int>()

    fun insertHeader(path: MediaItem) {
        data.add(0, path)
        // Every stored position moves up by one because the new item takes data index 0; for
        // example, a selection at position 3 becomes 4 and still points at the same item.
        val shifted = checkSet.map { it + 1 }
        checkSet.clear()
        checkSet.addAll(shifted)
        notifyDataSetChanged()
    }

    fun changeData(datas: List<MediaItem>) {
        data.clear()
        data.addAll(datas)
        notifyDataSetChanged()
    }

    // Position 0 is the camera entry (view type 1)
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each cell is a square a quarter of the parent's measured width, so a 1080 pixel parent
        // gives 270 pixel cells in four columns.
        val measuredWidth: Int = parent.measuredWidth.div(4)
        val itemLayout =
            if (viewType == 1) R.layout.item_image_picker_camera
            else R.layout.item_image_picker
        val items = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        items.layoutParams.width = measuredWidth
        items.layoutParams.height = measuredWidth
        return if (viewType == 1) CameraViewHolder(items)
        else ImageViewHolder(items)
    }

    override fun getItemCount(): Int {
        // Adds one for the camera cell, so an empty list still shows the camera entry.
        return data.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.itemView.setOnClickListener { onCameraListener?.onCamera() }
        } else {
            val adapterPosition = holder.adapterPosition
            val item = data[adapterPosition - 1]
            val imageViewHolder = holder as ImageViewHolder
            // Type 0 is treated as a still image and hides the play badge, and any other type
            // shows it.
            imageViewHolder.ivPlay.visibility = if (item.type == 0) View.GONE else View.VISIBLE
            Glide.with(holder.itemView)
                .load(item.glideUrl)
                .into(imageViewHolder.ivImage)
            val checkResId =
                if (checkSet.contains(adapterPosition)) R.drawable.check_select
                else R.drawable.check_normal
            Glide.with(holder.itemView)
                .load(checkResId)
                .into(imageViewHolder.ivCheck)
            imageViewHolder.ivCheck.expandTouchArea()
            imageViewHolder.ivImage.setOnClickListener { it1 ->
                MediaViewer.with(it1.context)
                    .setDataList((data.map { it2 -> ViewerItem(if (it2.type == 0) 1 else 2, it2.glideUrl) }).toMutableList())
                    .setCurrent(imageViewHolder.adapterPosition - 1)
                    .setAreSelf(true)
                    .show()
            }
            imageViewHolder.ivCheck.setOnClickListener {
                // A tap on a checked cell unchecks it. Otherwise the cell is added while the set
                // is under limit, or with limit 1 and one item held the selection moves to this
                // cell. With a full multi-item limit the tap changes nothing, but the listener
                // still fires.
                if (checkSet.contains(adapterPosition)) {
                    checkSet.remove(adapterPosition)
                    notifyItemChanged(adapterPosition)
                } else if (checkSet.size < limit) {
                    checkSet.add(adapterPosition)
                    notifyItemChanged(adapterPosition)
                } else if (checkSet.size == 1 && limit == 1) {
                    for (number in checkSet) {
                        checkSet.remove(number)
                        notifyItemChanged(number)
                    }
                    checkSet.add(adapterPosition)
                    notifyItemChanged(adapterPosition)
                }
                onCheckListener?.onCheck(checkSet.toMutableList())
            }
        }
    }

    fun setOnCameraListener(onCameraListener: OnCameraListener) {
        this.onCameraListener = onCameraListener
    }

    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        this.onCheckListener = onCheckListener
    }

    interface OnCheckListener {
        fun onCheck(positions: List<Int>)
    }

    interface OnCameraListener {
        fun onCamera()
    }

    inner class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImg)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    }
}
