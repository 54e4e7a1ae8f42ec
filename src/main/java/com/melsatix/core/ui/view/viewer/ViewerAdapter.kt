/*
 * Shows a swipeable list of media entries, inflating a video layout or an image layout per entry
 * according to its type code. Images load through Glide into zoomable views, with a save button
 * for remote URLs. Videos get a fresh thumbnail, the self and playback flags, and an automatic
 * start. Taps on an image and the video back button both report the bound position to one optional
 * listener.
 */
package com.melsatix.core.ui.view.viewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.melsatix.core.MeetYouApplication
import com.melsatix.core.R
import com.melsatix.core.ui.view.PreviewVideoView
import com.melsatix.core.utilities.FileUtilsLx
import com.melsatix.core.utilities.setStopFastClickListener
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The placeholder is a drawable resource id, used while an image loads and when it fails. The
 * areSelf and canPlay flags are applied unchanged to every video view.
 */
class ViewerAdapter(
    private val data: List<ViewerItem>?,
    private val placeholder: Int,
    private val areSelf: Boolean,
    private val canPlay: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one listener. Setting a new one replaces the previous one, and while it is
     * null, clicks do nothing.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The non-null assertion does not fail for null data, because getItemCount then returns 0
        // and no position is ever requested.
        return data!![position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // view type 2 is a video item
            2 -> VideoHolder(
                inflater.inflate(
                    R.layout.item_media_viewer_video,
                    parent,
                    false
                )
            )
            else -> ImageHolder(
                inflater.inflate(
                    R.layout.item_media_viewer_image,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data!![position]
        when (holder) {
            is ImageHolder -> with(holder.photoView) {
                Glide.with(context).load(item.url).placeholder(placeholder).error(placeholder)
                    .into(this)

                setOnClickListener {
                    // The position captured at bind time is passed on, so it is correct only while
                    // the item stays at that index.
                    onItemClickListener?.onItem(position)
                }
                holder.tvSave.isVisible =
                    item.url.contains("http://") || item.url.contains("https://")
                holder.tvSave.setStopFastClickListener {
                    try {
                        // Fetches the image again as a Bitmap. When it arrives, it is written to
                        // the album and a short toast appears on the application context.
                        Glide.with(context).asBitmap()
                            .load(item.url)
                            .into(object : CustomTarget<Bitmap>() {
                                // The bitmap is handed off as soon as it is ready, so there is
                                // nothing to release here.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    FileUtilsLx.addBitmapToAlbum(resource)
                                    Toast.makeText(
                                        MeetYouApplication.getInstance(),
                                        "保存成功",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            });
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> with((holder as VideoHolder).videoView) {
                // A new ImageView is made on each bind, so a recycled holder never shows the
                // previous item's frame.
                val thumb = ImageView(holder.itemView.context).apply { scaleType =
                    ImageView.ScaleType.FIT_CENTER
                }
                setUp(item.url, true, "")
                areSelf = this@ViewerAdapter.areSelf
                setCanPlay(this@ViewerAdapter.canPlay)
                Glide.with(thumb).load(item.url).into(thumb)
                thumbImageView = thumb
                // The title is hidden because setUp above passes an empty title.
                titleTextView.visibility = View.GONE
                backButton.visibility = View.VISIBLE
                setIsTouchWiget(true)
                backButton.setOnClickListener {
                    onItemClickListener?.onItem(position)
                }

                // Stops any video already playing before this one starts. The start is delayed by
                // 100 ms so the release has finished and the view is attached first.
                GSYVideoManager.releaseAllVideos()
                postDelayed({
                    clickStartIcon()
                }, 100)

            }
        }


    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * A null list shows no pages.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView: PhotoView = itemView.findViewById(R.id.photo_view)
        val tvSave: TextView = itemView.findViewById(R.id.tv_save)
    }

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView: PreviewVideoView = itemView.findViewById(R.id.video_player)
    }

    interface OnItemClickListener {
        fun onItem(position: Int)
    }
}
