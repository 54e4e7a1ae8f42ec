/*
 * Click handler for the picture comment-type tab. It uses the same type-change guard as the text
 * tab and highlights the picture icon. It then asks for storage and camera permissions through
 * PermissionX before rendering the picture input into fl. If any permission stays denied, an alert
 * is shown whose OK button also dismisses the whole comment layer.
 */
package com.melsatix.core.ui.find.comment

import android.Manifest
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.melsatix.core.R
import com.permissionx.guolindev.PermissionX
import org.jetbrains.anko.alert
import per.goweii.anylayer.Layer

class FindTaskCommentShowCommentLayer12(
    val outer: FindTaskCommentShowCommentLayer1,
    val ivText: ImageView,
    val ivImage: ImageView,
    val ivAudio: ImageView,
    val ivVideo: ImageView,
    val fl: FrameLayout,
    val layer: Layer
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (FindTaskComment.getMediaType() != FindTaskComment.CommentType.PIC && !outer.isCanChangeCommentType) {
            FindTaskComment.showDoTaskTypeDialog(outer.aty)
            return
        }

        // The icons switch before the permission result arrives, so the picture tab already looks
        // selected even if the request is later denied.
        ivText.setImageResource(R.drawable.icon_find_task_comment_type_text)
        ivImage.setImageResource(R.drawable.icon_find_task_comment_type_pic_checked)
        ivAudio.setImageResource(R.drawable.icon_find_task_comment_type_voice)
        ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)

        // The reason dialog is shown before the system prompt, and permissions denied for good
        // lead to a dialog that points to the app settings.
        PermissionX.init(outer.aty)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "授予存储及拍照权限，以便进行图片评论",
                    "确定", "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要在应用设置中，手动打开存储及拍照权限",
                    "确定", "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // Reached only when all three permissions are granted.
                    FindTaskComment.renderPic(outer.aty, fl)
                } else {
                    outer. aty.alert {// 没有权限：
                        title = "获取存储及拍照权限"
                        message = "请允许使用以便图片评论哦！"
                        isCancelable = true
                        positiveButton(android.R.string.ok) {
                            it.dismiss()
                            // Closing the alert also closes the layer, so a denied request ends
                            // the whole comment panel, not just this tab.
                            layer.dismiss()
                        }
                    }.show()
                }
            }
    }
}
