/*
 * Fills in the alert shown when voice comment permissions are denied. The alert is cancelable, and
 * its OK button closes both the alert and the layer reached through outer.outer, which ends the
 * comment panel.
 */
package com.melsatix.core.ui.find.comment

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

class FindTaskCommentShowCommentLayer1331(val outer: FindTaskCommentShowCommentLayer133) :
    (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<out DialogInterface>) {
        alertBuilder.let {
            it.title = "获取存储及录音权限"
            it.message = "请允许使用以便语音评论哦！"
            it.isCancelable = true
            it.positiveButton(android.R.string.ok) {
                it.dismiss()
                outer.outer.layer.dismiss()
            }
        }
    }
}
