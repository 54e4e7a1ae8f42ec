/*
 * A GSY player view that puts playback behind access checks. A tap on the start icon reaches the
 * parent only if CommonInfo allows playback or areSelf or canPlay is set. Otherwise the tap opens
 * a prompt instead of playing.
 */
package com.melsatix.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.ui.vip.DiamondVipActivity
import com.melsatix.common.utilities.SupportUtil
import com.melsatix.common.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer
import org.jetbrains.anko.startActivity

class PreviewVideoView : NormalGSYVideoPlayer {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Left empty, so dragging to seek shows no progress dialog.
     */
    override fun showProgressDialog(
            deltaX: Float,
            seekTime: String?,
            seekTimePosition: Int,
            totalTime: String?,
            totalTimeDuration: Int
    ) = Unit

    var areSelf = false

    var canPlay = false

    override fun onPrepared() {
        super.onPrepared()
        hideAllWidget()
    }

    override fun clickStartIcon() {
        // Both flags default to false, so callers set one before a blocked user can play. Women
        // get the upload-video dialog, which needs the context to be a FragmentActivity. Others
        // get a diamond dialog whose confirm action records a mark and opens DiamondVipActivity.
        if (!CommonInfo.canPlayVideo() && !areSelf && !canPlay) {
            if (CommonInfo.isWoman()) {
                UploadPhotoAndVideo.getInstance().showUploadVideoDialog(context as FragmentActivity)
            }
            else {
                SupportUtil.createDialogWithDiamondIcon(context, "无限制看视频", "免费查看所有用户上传的视频")
                {
                    SupportUtil.mark(context, "vip_video_popup")
                    context.startActivity<DiamondVipActivity>()
                }.show()
            }
            return
        }

        super.clickStartIcon()
    }

}
