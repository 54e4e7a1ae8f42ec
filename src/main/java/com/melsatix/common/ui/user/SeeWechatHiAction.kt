/*
 * Posts an empty string to seeWechatHi so that its observers react. The value itself is
 * irrelevant.
 */
package com.melsatix.common.ui.user

internal class SeeWechatHiAction(private val activity: OtherUserInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.otherUserInfoViewModel.seeWechatHi.postValue("")
    }
}
