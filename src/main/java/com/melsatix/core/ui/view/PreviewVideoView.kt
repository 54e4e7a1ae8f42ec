/*
 * Preview player that hides its controls once prepared, gates the start button behind a playback
 * permission, and suppresses the seek progress dialog.
 */
package com.melsatix.core.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.data.CommonInfo
import com.melsatix.core.ui.vip.DiamondVipActivity
import com.melsatix.core.utilities.SupportUtil
import com.melsatix.core.utilities.UploadPhotoAndVideo
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer

import org.jetbrains.anko.startActivity

class PreviewVideoView : NormalGSYVideoPlayer {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onPrepared() {
    super.onPrepared()

    hideAllWidget()
  }

  var canPlay: Boolean = false
  var areSelf: Boolean = false

  override fun clickStartIcon() {
    // Playback starts when any of the global permission, areSelf or canPlay is true. Otherwise
    // women get the upload-video dialog, which needs context to be a FragmentActivity, and
    // everyone else gets a diamond VIP dialog.
    if (!CommonInfo.canPlayVideo() && !areSelf && !canPlay) {
      if (CommonInfo.isWoman()) {
        UploadPhotoAndVideo.instance.showUploadVideoDialog(context as FragmentActivity)
      } else {
        SupportUtil.createDialogWithDiamondIcon(context, "无限制看视频", "免费查看所有用户上传的视频") {
          SupportUtil.mark(context, "vip_video_popup")
          context.startActivity<DiamondVipActivity>()
        }.show()
      }
    } else {
      super.clickStartIcon()
    }
  }

  /**
   * Left empty so no seek progress dialog is shown.
   */
  override fun showProgressDialog(deltaX: Float,
      seekTime: String?,
      seekTimePosition: Int,
      totalTime: String?,
      totalTimeDuration: Int) {
  }
}
