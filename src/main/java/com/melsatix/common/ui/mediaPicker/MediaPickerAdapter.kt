/*
 * Backs a four-column media picker grid whose adapter position 0 is a camera tile and whose
 * positions 1 to n show data[position - 1]. Ticked items are stored in checkSet as adapter
 * positions, so insertHeader shifts every stored position by one. A tap on a tick toggles the
 * selection and redraws only the tick icon through a non-empty payload. After each tap the check
 * listener gets the current list of positions.
 */
package com.melsatix.common.ui.mediaPicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melsatix.common.R
import com.melsatix.common.ui.view.viewer.MediaViewer
import com.melsatix.common.ui.view.viewer.ViewerItem
import com.melsatix.common.utilities.setStopFastClickListener

import solbevel.solution.dsl.drawable.ShapeBuilder
import solbevel.solution.ext.expandTouchArea

class MediaPickerAdapter(var data: MutableList<A_MediaItem>, private val limit: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onCameraListener: OnCameraListener? = null
    private var onCheckListener: OnCheckListener? = null

    /**
     * The new item goes in at data index 0, so every later item moves down one slot, and selected
     * positions are moved the same way to stay on their items.
     */
    fun insertHeader(path: A_MediaItem) {
        data.add(0, path)
        val shifted = checkSet.map { it + 1 }
        checkSet.clear()
        checkSet.addAll(shifted)
        notifyDataSetChanged()
    }

    fun changeData(dataList: MutableList<A_MediaItem>) {
        data.clear()
        data.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * View type 1 marks the camera tile; every other position uses the default type, which means
     * an image cell.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cells are square, with a side of a quarter of the parent's measured width; a
        // 1080-pixel-wide parent gives 270-pixel cells.
        val size = parent.measuredWidth / 4
        val layoutId = when (viewType) {
            1 -> R.layout.item_image_picker_camera
            else -> R.layout.item_image_picker
        }
        return LayoutInflater.from(parent.context).inflate(layoutId, parent, false).apply {
            layoutParams.width = size
            layoutParams.height = size
        }.let {
            when (viewType) {
                1 -> CameraViewHolder(it)
                else -> ImageViewHolder(it)
            }
        }
    }

    /**
     * The extra slot is the camera tile at position 0.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A camera holder, or a bind with no payload, goes through the full bind; a payload only
        // refreshes the tick icon.
        if (holder !is ImageViewHolder || payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        ;(holder as ImageViewHolder).apply {
            val pos = adapterPosition
            ivCheck.expandTouchArea()
            ivCheck.setImageResource(if (checkSet.contains(pos)) R.drawable.check_select else R.drawable.check_normal)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CameraViewHolder) {
            holder.itemView.setOnClickListener {
                onCameraListener?.onCamera()
            }
        } else {
            // This position is read once at bind time, and the click handlers below use it as the
            // selection key.
            val pos = holder.adapterPosition
            // One is subtracted because the camera tile takes adapter position 0.
            val bean = data[pos - 1]
            holder as ImageViewHolder
            holder.ivPlay.isVisible = bean.typeA == A_MediaType.VIDEO

            holder.tvDuration.apply {
                background = ShapeBuilder().apply {
                    solid("#85000000")
                    corner(3f)
                }.build()

                isVisible = bean.typeA == A_MediaType.VIDEO
                text = durationFormat(bean.videoDuration)
            }

            Glide.with(holder.itemView).load(bean.glideUrl).into(holder.ivImage)

            holder.ivCheck.setImageResource(if (checkSet.contains(pos)) R.drawable.check_select else R.drawable.check_normal)
            holder.ivImage.setStopFastClickListener {
                MediaViewer.with(it.context)
                    .setDataList(data.map { media -> ViewerItem(media.typeA.toIntValue(), media.glideUrl) }
                        .toMutableList())
                    .setCurrent((holder as ImageViewHolder).adapterPosition - 1)
                    .setAreSelf(true)
                    .show()
            }
            holder.ivCheck.setStopFastClickListener {
                // Tapping a ticked item unticks it, and an unticked item is added while fewer than
                // limit are selected. In single-select mode the previous pick is swapped for this
                // one. With limit 3 and three picked, a fourth tap leaves the set as it is, but
                // the listener is still called.
                when {
                    checkSet.contains(pos) -> checkSet.remove(pos)
                    checkSet.size < limit -> checkSet.add(pos)
                    checkSet.size == 1 && limit == 1 -> {
                        checkSet.forEach {
                            checkSet.remove(it)
                            notifyItemChanged(it, position.toString())
                        }
                        checkSet.add(pos)
                    }
                }
                notifyItemChanged(pos, position.toString())
                onCheckListener?.onCheck(checkSet.toMutableList())
            }
        }
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImg)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
        val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    }

    inner class CameraViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds adapter positions rather than data indices, so data index 0 is stored as 1.
     */
    private val checkSet = HashSet<Int>()

    /**
     * 3725 seconds gives "01:02:05" and 125 gives "02:05". Anything under one second is shown as
     * "00:01".
     */
    private fun durationFormat(totalSecond: Int): String {
        if (totalSecond < 1) return "00:01"

        val hour = totalSecond / 3600
        val minute = totalSecond % 3600 / 60
        val second = totalSecond % 3600 % 60

        return when {
            hour <= 0 -> String.format("%02d:%02d", minute, second)
            else -> String.format("%02d:%02d:%02d", hour, minute, second)
        }
    }

    interface OnCameraListener {
        fun onCamera()
    }

    interface OnCheckListener {
        /**
         * Receives a copy of the selected adapter positions, each one more than its data index.
         */
        fun onCheck(positions: MutableList<Int>)
    }

    fun setOnCameraListener(onCameraListener: OnCameraListener) {
        this.onCameraListener = onCameraListener
    }

    fun setOnCheckListener(onCheckListener: OnCheckListener) {
        this.onCheckListener = onCheckListener
    }
}
