/*
 * Dialog button handler that ignores which button was pressed. It closes the dialog first and then
 * asks the view model to unlock WeChat.
 */
package com.melsatix.common.ui.user

import android.app.Dialog

internal class UnlockWechatDialogAction(private val activity: OtherUserInfoActivity) :
    (Int, Dialog) -> Unit {
    override fun invoke(which: Int, dialog: Dialog) {
        dialog.dismiss()
        activity.otherUserInfoViewModel.unlockWechat()
    }
}
