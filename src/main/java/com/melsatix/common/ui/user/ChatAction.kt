/*
 * Callback that has the owning activity's view model fetch the chat.
 */
package com.melsatix.common.ui.user

internal class ChatAction(private val activity: OtherUserInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.otherUserInfoViewModel.getChat()
    }
}
