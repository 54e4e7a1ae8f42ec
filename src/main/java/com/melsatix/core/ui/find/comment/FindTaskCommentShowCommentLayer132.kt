/*
 * Forward-to-settings callback for the voice permission request; it shows a dialog asking the user
 * to turn on the denied permissions in the app settings.
 */
package com.melsatix.core.ui.find.comment

import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ForwardScope

object FindTaskCommentShowCommentLayer132 : ForwardToSettingsCallback {
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "您需要在应用设置中，手动打开存储及录音权限",
            "确定", "取消"
        )
    }
}
