/*
 * Extends NormalGSYVideoPlayer with its own control layout, a cover image used as the thumbnail,
 * and a check before playback starts. Glide loads the cover from a frame of the video URL. Once
 * surface frames arrive, the thumbnail layout is hidden, and the cover is shown again when
 * playback completes. clickStartIcon starts playback only when CommonInfo.canPlayVideo allows it
 * for uid; otherwise it shows an upload dialog or a VIP prompt.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import org.jetbrains.anko.startActivity

open class SeeVideoView : NormalGSYVideoPlayer {
    /**
     * Property initializers run after the superclass constructor returns, so any override that
     * constructor calls would still see this field as null.
     */
    private val coverImageView = ImageView(context)
    /**
     * Passed as is, including null, to CommonInfo.canPlayVideo in clickStartIcon.
     */
    var uid: String? = null

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    constructor(context: Context) : super(context) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    override fun getLayoutId(): Int {
        return com.melsatix.core.R.layout.item_control
    }

    /**
     * The body is empty, so nothing is shown when the superclass asks for the seek progress
     * dialog.
     */
    override fun showProgressDialog(
        deltaX: Float, seekTime: String?, seekTimePosition: Int, totalTime: String?, totalTimeDuration: Int
    ) {
    }

    fun setPreviewScaleType(scaleType: ImageView.ScaleType) {
        this.coverImageView?.scaleType = scaleType
    }

    fun loadCoverView(url: String) {
        this.coverImageView?.let {
            Glide.with(it)
                .setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop())
                .load(url)
                .into(this.coverImageView)
        }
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
        val matrix = Matrix()
        // A scale of 1 by 1 is the identity, so this resets the texture view's transform each time
        // the surface appears or changes size.
        matrix.setScale(1f, 1f, mTextureView.width.toFloat() / 2, 0f)
        mTextureView.setTransform(matrix)
        mTextureView.invalidate()
    }

    override fun onPrepared() {
        super.onPrepared()
        // All control widgets are hidden as soon as the player is prepared.
        hideAllWidget()
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // The first rendered frame hides the thumbnail layout; INVISIBLE keeps its space in the
        // layout.
        if ((mThumbImageViewLayout != null) && (mThumbImageViewLayout.visibility == View.VISIBLE)) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Requests to hide the thumbnail layout through this method are ignored, leaving
        // onSurfaceUpdated as the place that hides it; requests to show it still pass through.
        if ((view === mThumbImageViewLayout) && (visibility != VISIBLE)) {
            return
        }
        super@SeeVideoView.setViewShowState(view, visibility)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Shows the cover again once playback ends, both here and in onCompletion.
        this.coverImageView?.let {
            it.visibility = VISIBLE
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        this.coverImageView?.let {
            it.visibility = VISIBLE
        }
    }

    override fun clickStartIcon() {
        if (CommonInfo.canPlayVideo(uid)) {
            super.clickStartIcon()
        } else {
            if (CommonInfo.isWoman()) {
                // The context is cast to FragmentActivity, so this branch throws
                // ClassCastException when the view is hosted elsewhere.
                UploadPhotoAndVideo.getInstance().showUploadVideoDialog(context as FragmentActivity)
            } else {
                SupportUtil.createDialogWithDiamondIcon(
                    context, "无限制看视频", "免费查看所有用户上传的视频"
                ) {
                    // The lambda given to the dialog builder records the vip_video_popup mark,
                    // then starts DiamondVipActivity.
                    SupportUtil.mark(context, "vip_video_popup")
                    context.startActivity<DiamondVipActivity>()
                }.show()
            }
        }
    }

}
