/*
 * Fills the comment layer when it is shown: it stores the layer on FindTaskComment, wires the four
 * media-type icons and then clicks the starting type. The text and picture icons hand their clicks
 * to separate listeners. The audio and video icons check whether switching type is allowed,
 * highlight their own icon, request permissions through PermissionX and render the matching input
 * into the container once every permission is granted. The shared state lives in FindTaskComment's
 * mediaType and anyLayer fields.
 */
package com.melsatix.core.ui.find.comment

import android.Manifest
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.R
import com.permissionx.guolindev.PermissionX
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import per.goweii.anylayer.Layer

/**
 * isCanChangeCommentType is a Ref.BooleanRef read at click time, so a change made by its holder
 * after binding still takes effect; type is mapped to a comment type with fromTypeInt.
 */
internal class CommentLayerBinder(
        private val isCanChangeCommentType: Ref.BooleanRef,
        private val activity: FragmentActivity,
        private val type: Int) : Layer.DataBinder {
    override fun bindData(layer: Layer) {
        // Set before the performClick at the end, so the layer is already stored when the first
        // click handler runs.
        FindTaskComment.anyLayer = layer

        val ivText = layer.getView<ImageView>(R.id.iv_text)!!
        val ivImage = layer.getView<ImageView>(R.id.iv_pic)!!
        val ivAudio = layer.getView<ImageView>(R.id.iv_voice)!!
        val ivVideo = layer.getView<ImageView>(R.id.iv_video)!!
        // Not asserted here; the !! comes only when a granted request renders into it.
        val flContainer = layer.getView<FrameLayout>(R.id.fl_container)

        ivText.setOnClickListener(TextCommentClickListener(this, ivText, ivImage, ivAudio, ivVideo, flContainer))
        ivImage.setOnClickListener(PicCommentClickListener(this, ivText, ivImage, ivAudio, ivVideo, flContainer, layer))
        ivAudio.setOnClickListener {
            // A click passes if it re-selects the current mediaType or if changing is allowed;
            // with mediaType PIC and the flag false, it shows the dialog and leaves every icon
            // unchanged.
            if (FindTaskComment.mediaType != FindTaskComment.CommentType.AUDIO && !isCanChangeCommentType.element) {
                // 不允许修改媒介类型，则弹出提示
                FindTaskComment.showDoTaskTypeDialog(activity)
                return@setOnClickListener
            }

            // 修改图标显示
            ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
            ivImage.setImageResource(R.drawable.icon_find_task_comment_type_pic)
            // Exactly one icon gets its checked drawable, and the other three are reset, so the
            // highlight follows the last accepted click.
            ivAudio.setImageResource(R.drawable.icon_find_task_comment_type_voice_checked)
            ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)

            // 动态申请存储读写权限和麦克风权限
            PermissionX.init(activity)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason(audioExplainReason)
                    .onForwardToSettings(audioForwardToSettings)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // 申请成功，渲染语音评论布局
                            FindTaskComment.renderVoice(activity, flContainer!!)
                        } else {
                            // 弹出提示框
                            activity.alert(audioPermissionAlert(layer)).show()
                        }
                    }
        }
        ivVideo.setOnClickListener {
            // Same guard as audio: with mediaType TEXT and the flag false, the click is refused.
            if (FindTaskComment.mediaType != FindTaskComment.CommentType.VIDEO && !isCanChangeCommentType.element) {
                // 不允许修改媒介类型，则弹出提示
                FindTaskComment.showDoTaskTypeDialog(activity)
                return@setOnClickListener
            }

            // 修改图标显示
            ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
            ivImage.setImageResource(R.drawable.icon_find_task_comment_type_pic)
            ivAudio.setImageResource(R.drawable.icon_find_task_comment_type_voice)
            ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video_checked)

            // 动态申请存储读写权限和相机权限
            PermissionX.init(activity)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "授予存储及拍照权限，以便进行视频评论", "确定", "取消")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要在应用设置中，手动打开存储及拍照权限", "确定", "取消")
                    }
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            // 申请成功，渲染视频评论布局
                            FindTaskComment.renderVideo(activity, flContainer!!)
                        } else {
                            // 弹出提示框
                            activity.alert {
                                title = "获取存储及拍照权限"
                                message = "请允许使用以便视频评论哦！"
                                // Back closes only this alert and leaves the comment layer open,
                                // while OK closes both.
                                isCancelable = true
                                positiveButton(android.R.string.ok) {
                                    it.dismiss()
                                    layer.dismiss()
                                }
                            }.show()
                        }
                    }
        }

        // 初始化默认选中项
        FindTaskComment.mediaType = FindTaskComment.fromTypeInt(type)
        // mediaType is set from type before the click, so the chosen handler passes its guard even
        // when switching is not allowed; any value not mapped to PIC, AUDIO or VIDEO falls through
        // to the text icon.
        when (FindTaskComment.mediaType) {
            FindTaskComment.CommentType.PIC -> ivImage.performClick()
            FindTaskComment.CommentType.AUDIO -> ivAudio.performClick()
            FindTaskComment.CommentType.VIDEO -> ivVideo.performClick()
            else -> ivText.performClick()
        }
    }
}
