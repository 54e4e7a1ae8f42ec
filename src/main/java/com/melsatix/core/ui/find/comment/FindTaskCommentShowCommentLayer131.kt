/*
 * Explain-reason callback for the voice comment permission request; it shows a dialog asking for
 * the storage and recording permissions that are still denied.
 */
package com.melsatix.core.ui.find.comment

import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

object FindTaskCommentShowCommentLayer131 : ExplainReasonCallback {
    override fun onExplainReason(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "授予存储及录音权限，以便进行语音评论",
            "确定", "取消"
        )
    }
}
