/*
 * Callback that delegates to the owning activity's view model to fetch the WeChat contact.
 */
package com.melsatix.common.ui.user

internal class GetWechatAction(private val activity: OtherUserInfoActivity) :
    () -> Unit {
    override fun invoke() {
        activity.otherUserInfoViewModel.getWechat()
    }
}
