/*
 * Validates the first checked media item and then posts it as a comment. An empty selection, an
 * unreadable or over-limit video duration, or a missing file each shows a toast and stops.
 * Otherwise the item's glideUrl goes to FindTaskComment.setComment.
 */
package com.melsatix.core.ui.find.comment

import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.bean.MediaItem
import com.melsatix.core.utilities.SupportUtil

import java.io.File

/**
 * 校验选中的文件后设置评论
 */
internal class RenderPicClickListener(
    private val aty: FragmentActivity,
    private val type: FindTaskComment.CommentType
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (FindTaskComment.checkMediaList.isEmpty()) {
            Toast.makeText(aty, "请选择文件", Toast.LENGTH_SHORT).show()
            return
        }

        // Only the first checked item is used, even when several are checked.
        val mediaInfo: MediaItem = FindTaskComment.checkMediaList[0]

        if (type == FindTaskComment.CommentType.VIDEO) {
            // A stored duration of 0 counts as unknown, so the duration is read from the file
            // instead.
            val duration = if (mediaInfo.videoDuration == 0L)
                SupportUtil.getVideoTime(mediaInfo.realFilePath)
            else mediaInfo.videoDuration

            // -1 is tested before the limit. The limit compares the raw value against 15 with no
            // unit conversion, so 15 passes and 16 is rejected.
            if (duration == -1L) {
                Toast.makeText(aty, "获取视频长度失败", Toast.LENGTH_SHORT).show()
                return
            }

            // 判断视频长度是否在限制范围内
            if (duration > 15) {
                Toast.makeText(aty, "仅支持15秒内视频哦！", Toast.LENGTH_SHORT).show()
                return
            }

        }

        // The file check runs for pictures and videos alike, after any video checks.
        val realFile = File(mediaInfo.realFilePath)
        if (!realFile.exists()) {
            Toast.makeText(aty, "文件不存在！", Toast.LENGTH_SHORT).show()
            return
        }

        FindTaskComment.setComment(aty, mediaInfo.glideUrl)

    }
}
