/*
 * A SeeVideoView that shows a cover image until playback draws frames, and shows it again when
 * playback ends. The cover ImageView is created with the view and registered as the parent's
 * thumbnail in init, so loadCoverView and setPreviewScaleType change what appears before play.
 * Surface callbacks reset the texture transform. The visibility override lets only
 * onSurfaceUpdated hide the thumbnail.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.common.R

open class MeetVideoView : SeeVideoView {

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var coverImageView: ImageView? = ImageView(context)

    override var uid: String? = null

    init {
        coverImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        setThumbImageView(coverImageView)
    }

    override fun getLayoutId(): Int = R.layout.layout_meet_video_view

    override fun setPreviewScaleType(scaleType: ImageView.ScaleType) {
        coverImageView?.scaleType = scaleType
    }

    override fun loadCoverView(url: String) {
        if (coverImageView == null) return
        // Glide takes the frame at 1,000,000 microseconds, one second in, so a video URL gives a
        // still image, centre-cropped like the scale type set in init.
        Glide.with(coverImageView!!).setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
            .load(url).into(coverImageView!!)
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) {
        super.onSurfaceSizeChanged(surface, width, height)
        // Resetting here and after surface availability means no earlier scaling remains on the
        // texture.
        resolveTransform()
    }

    // Resets the texture transform to an unscaled one, pivoted at the top centre.
    private fun resolveTransform() {
        val textureMatrix = Matrix()
        val px = mTextureView.width / 2f
        val py = 0f
        textureMatrix.setScale(1f, 1f, px, py)
        mTextureView.setTransform(textureMatrix)
        mTextureView.invalidate()
    }

    override fun onSurfaceAvailable(surface: Surface?) {
        super.onSurfaceAvailable(surface)
        resolveTransform()
    }

    override fun onPrepared() {
        super.onPrepared()
        hideAllWidget()
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)

        // The first rendered frame hides the thumbnail; INVISIBLE keeps its layout space.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * The progress bar is re-shown on every call, even when a request to hide the thumbnail is
     * dropped.
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // The bottom progress bar is always kept visible.
        super.setViewShowState(mBottomProgressBar, View.VISIBLE)

        // The thumbnail layout is never hidden through this path.
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        }


        super.setViewShowState(view, visibility)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // The cover is shown again so it replaces the last video frame once playback finishes.
        coverImageView?.visibility = View.VISIBLE
    }

    override fun onCompletion() {
        super.onCompletion()
        coverImageView?.visibility = View.VISIBLE
    }

}
