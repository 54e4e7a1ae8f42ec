/*
 * Shows a list of media items, building an image page or a video page for each entry according to
 * its type. RecyclerView reads the type through getItemViewType, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder loads the URL with Glide into a zoomable PhotoView or sets
 * up and starts the video player. One listener, set through setOnItemClickListener, is shared by
 * both page kinds and gets the bound position. Images whose URL contains an http or https scheme
 * also show a save button that adds the bitmap to the album.
 */
package com.melsatix.common.ui.view.viewer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.R
import com.melsatix.common.ui.view.PreviewVideoView
import com.melsatix.common.utilities.FileUtilsLx
import com.melsatix.common.utilities.setStopFastClickListener
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * placeholder is a drawable resource used both while loading and on error; areSelf and canPlay are
 * copied onto every video view at bind time.
 */
class ViewerAdapter constructor(
    private val data: List<ViewerItem>?,
    private val placeholder: Int,
    private val areSelf: Boolean,
    private val canPlay: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // When data is null, getItemCount returns 0, so RecyclerView never asks for a type and
        // this !! is not reached.
        return data!![position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // view type 2 is a video, everything else is shown as an image
        return if (viewType == 2) {
            val view = layoutInflater.inflate(R.layout.item_media_viewer_video, parent, false)
            VideoHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_media_viewer_image, parent, false)
            ImageHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data!![position]
        when (holder) {
            is ImageHolder -> {
                val photoView = holder.photoView
                Glide.with(photoView.context).load(item.url).placeholder(placeholder)
                    .error(placeholder).into(photoView)
                photoView.setOnClickListener {
                    // The lambda captures the position passed to this bind, so the listener
                    // reports the index the page had when it was bound.
                    onItemClickListener?.onItem(position)
                }
                holder.tvSave.visibility =
                    if (item.url.contains("http://") || item.url.contains("https://")) View.VISIBLE else View.GONE
                holder.tvSave.setStopFastClickListener {
                    // 保存到相册
                    try {
                        // The image is requested again as a Bitmap, because the PhotoView only
                        // holds a drawable; the try block only covers exceptions thrown while the
                        // request is being started.
                        Glide.with(photoView.context)
                            .asBitmap()
                            .load(item.url)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    // Runs on the main thread once Glide has the bitmap; the toast
                                    // uses the application context, so it does not depend on this
                                    // page still being attached.
                                    FileUtilsLx.addBitmapToAlbum(resource)
                                    Toast.makeText(
                                        MeetYouApplication.getInstance(),
                                        "保存成功", Toast.LENGTH_SHORT
                                    ).show()
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                val videoView = (holder as VideoHolder).videoView
                // A fresh cover view is made on every bind, and Glide loads the same URL into it
                // to give the player a thumbnail.
                val thumbImageView = ImageView(holder.itemView.context)
                thumbImageView.scaleType = ImageView.ScaleType.FIT_CENTER

                videoView.setUp(item.url, true, "")
                videoView.areSelf = areSelf
                videoView.canPlay = canPlay
                Glide.with(thumbImageView).load(item.url).into(thumbImageView)
                videoView.thumbImageView = thumbImageView
                videoView.titleTextView.visibility = View.GONE
                videoView.backButton.visibility = View.VISIBLE
                videoView.isTouchWiget = true
                // The back button reuses the item listener, so the caller receives the same
                // position callback as a tap on an image.
                videoView.backButton.setOnClickListener {
                    onItemClickListener?.onItem(position)
                }
                // Any other playing video is released first, and the start is then posted 100 ms
                // later, so this page begins playback on its own.
                GSYVideoManager.releaseAllVideos()
                videoView.postDelayed({
                    videoView.clickStartIcon()
                }, 100)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    class ImageHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoView = itemView.findViewById<PhotoView>(R.id.photo_view)
        val tvSave = itemView.findViewById<TextView>(R.id.tv_save)
    }

    class VideoHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView = itemView.findViewById<PreviewVideoView>(R.id.video_player)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Receives the position of the tapped image or of the video whose back button was pressed.
     */
    interface OnItemClickListener {
        fun onItem(position: Int)
    }
}
