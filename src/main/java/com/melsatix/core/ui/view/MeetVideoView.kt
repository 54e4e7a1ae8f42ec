/*
 * Video player view that overlays a center-cropped cover image, loaded by Glide from the video
 * URL, and shows that cover again when playback completes. Each constructor builds the cover and
 * hands it to the base view as its thumbnail. Surface callbacks reset the texture transform and
 * hide the thumbnail once frames arrive. Show-state requests always keep the bottom progress bar
 * visible and never hide the thumbnail layout.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.core.R

open class MeetVideoView : SeeVideoView {
  override var uid: String? = null
  private var coverImageView: ImageView? = null

  constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag) {
    coverImageView = ImageView(context)
    coverImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
    setThumbImageView(coverImageView)
  }

  constructor(context: Context) : super(context) {
    coverImageView = ImageView(context)
    coverImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
    setThumbImageView(coverImageView)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    coverImageView = ImageView(context)
    coverImageView?.scaleType = ImageView.ScaleType.CENTER_CROP
    setThumbImageView(coverImageView)
  }

  override fun setPreviewScaleType(scaleType: ImageView.ScaleType) {
    coverImageView?.scaleType = scaleType
  }

  override fun loadCoverView(url: String) {
    if (coverImageView == null) return
    // Glide's frame option is in microseconds, so the cover is the frame one second into the video
    // at url.
    Glide.with(coverImageView!!).setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
        .load(url)
        .into(coverImageView!!)
  }

  override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
    super.onSurfaceSizeChanged(surface, width, height)
    resolveTransform()
  }

  override fun onSurfaceAvailable(surface: Surface?) {
    super.onSurfaceAvailable(surface)
    resolveTransform()
  }

  private fun resolveTransform() {
    val transform = Matrix()
    // A scale of 1 on both axes gives the identity matrix whatever the pivot, so this clears any
    // transform earlier set on the texture view.
    transform.setScale(1f, 1f, mTextureView.width.toFloat() / 2, 0f)
    mTextureView.setTransform(transform)
    mTextureView.invalidate()
  }

  override fun onPrepared() {
    super.onPrepared()

    hideAllWidget()
  }

  override fun onSurfaceUpdated(surface: Surface?) {
    super.onSurfaceUpdated(surface)
    // The layout is hidden directly here, once a frame has drawn, because setViewShowState refuses
    // to hide it.
    if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
      mThumbImageViewLayout.visibility = View.INVISIBLE
    }
  }

  override fun setViewShowState(view: View?, visibility: Int) {
    // This runs before the check below, so the bottom progress bar is made visible on every call,
    // even when the request is then dropped.
    super.setViewShowState(mBottomProgressBar, View.VISIBLE)
    if (view == mThumbImageViewLayout && visibility != View.VISIBLE) {
      return
    }
    super.setViewShowState(view, visibility)
  }

  override fun getLayoutId(): Int {
    return R.layout.layout_meet_video_view
  }

  override fun onAutoCompletion() {
    super.onAutoCompletion()
    coverImageView?.visibility = View.VISIBLE
  }

  override fun onCompletion() {
    super.onCompletion()
    coverImageView?.visibility = View.VISIBLE
  }

}
