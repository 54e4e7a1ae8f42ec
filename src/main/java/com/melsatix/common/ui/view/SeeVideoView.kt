/*
 * Extends the GSY video player with a cover image, a playback gate and trimmed controls. Each
 * constructor installs a center-cropped ImageView as the thumb view, and loadCoverView fills it
 * through Glide. Surface callbacks reset the texture transform. The thumb layout is hidden once
 * frames render and is kept hidden against the base class, and the cover is shown again when
 * playback ends. Pressing start plays only when CommonInfo allows it for uid, and otherwise shows
 * a prompt instead.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import org.jetbrains.anko.startActivity

open class SeeVideoView : NormalGSYVideoPlayer {
    open var uid: String? = null

    // 覆盖封面图
    private var coverImageView = ImageView(context)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    constructor(context: Context) : super(context) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView = coverImageView
    }

    open fun setPreviewScaleType(scaleType: ImageView.ScaleType) {
        coverImageView?.scaleType = scaleType
    }

    open fun loadCoverView(url: String) {
        if (coverImageView == null) return
        // RequestOptions.frame takes microseconds, so the cover is the video frame at one second.
        Glide.with(coverImageView).setDefaultRequestOptions(RequestOptions().frame(1000000).centerCrop()).load(
            url
        ).into(coverImageView)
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
        // An identity scale pivoted at the top center, so the texture is drawn at its natural size
        // after each surface creation or resize.
        transform.setScale(1f, 1f, mTextureView.width / 2f, 0f)
        mTextureView.setTransform(transform)
        mTextureView.invalidate()
    }


    override fun onPrepared() {
        super.onPrepared()
        hideAllWidget()
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null){
            if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
                mThumbImageViewLayout.visibility = INVISIBLE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_control
    }

    override fun setViewShowState(view: View?, visibility: Int) {
        // Requests from the base class to hide the thumb layout are ignored. It is hidden only by
        // the direct visibility change in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return
        }
        super.setViewShowState(view, visibility)
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        coverImageView?.visibility = View.VISIBLE
    }

    override fun onCompletion() {
        super.onCompletion()
        coverImageView?.visibility = View.VISIBLE
    }

    /**
     * Left empty, so seeking by gesture shows no progress dialog.
     */
    override fun showProgressDialog(deltaX: Float, seekTime: String?, seekTimePosition: Int, totalTime: String?, totalTimeDuration: Int) {
    }

    override fun clickStartIcon() {
        // A null uid is checked as "def". When playback is refused and CommonInfo.isWoman() is
        // true, the upload video dialog opens, which needs the context to be a FragmentActivity.
        // Otherwise a dialog opens that, when its button is pressed, records a mark and starts
        // DiamondVipActivity.
        if (CommonInfo.canPlayVideo(uid ?: "def")){
            super.clickStartIcon()
        }else{
            if (CommonInfo.isWoman()){
                val manager = UploadPhotoAndVideo.getInstance()
                manager.showUploadVideoDialog(context as FragmentActivity)
            }else{
                SupportUtil.createDialogWithDiamondIcon(context, "无限制看视频", "免费查看所有用户上传的视频"){
                    SupportUtil.mark(context, "vip_video_popup")
                    context.startActivity<DiamondVipActivity>()
                }.show()
            }
        }
    }

}
