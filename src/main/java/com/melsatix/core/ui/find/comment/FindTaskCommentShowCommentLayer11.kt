/*
 * Click handler for the text comment-type tab: it highlights the text icon, resets the other three
 * icons and renders the text input into fl.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.melsatix.core.R

class FindTaskCommentShowCommentLayer11(
    val outer: FindTaskCommentShowCommentLayer1,
    val ivText: ImageView,
    val ivImage: ImageView,
    val ivAudio: ImageView,
    val ivVideo: ImageView,
    val fl: FrameLayout
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Switching away from an existing non-text comment is blocked when
        // outer.isCanChangeCommentType is false; a dialog is shown instead and the icons are left
        // untouched.
        if (FindTaskComment.getMediaType() != FindTaskComment.CommentType.TEXT && !outer.isCanChangeCommentType) {
            FindTaskComment.showDoTaskTypeDialog(outer.aty)
            return
        }
        ivText.setImageResource(R.drawable.icon_find_task_comment_type_text_checked)
        ivImage.setImageResource(R.drawable.icon_find_task_comment_type_pic)
        ivAudio.setImageResource(R.drawable.icon_find_task_comment_type_voice)
        ivVideo.setImageResource(R.drawable.icon_find_task_comment_type_video)
        FindTaskComment.renderText(outer.aty, fl)
    }
}
