/*
 * Reacts to each emission of a Boolean LiveData from the other-user profile screen by opening a
 * purchase prompt chosen by CommonInfo.isMan; the emitted value, even null, is never read.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.Observer
import com.melsatix.core.data.CommonInfo
import com.melsatix.core.utilities.SupportUtil

/**
 * Men get the VIP pay page, everyone else the "任意揭面" diamond dialog.
 */
class OtherUserInfoActivitySubscribeUi2 internal constructor(private val activity: OtherUserInfoActivity) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean?) {
        if (CommonInfo.isMan) {
            SupportUtil.showNormalVipPayPage(
                activity,
                activity.otherUserInfoViewModel.vipPopMsg,
                false,
                false,
                false,
                true,
                false
            )
        } else {
            SupportUtil.createDialogWithDiamondIcon(
                activity, "任意揭面", "随时揭开任意用户面具，无需互聊十句"
            ) {
                // Runs from the dialog's confirm callback, so the view model request only starts
                // after the user accepts.
                activity.otherUserInfoViewModel.requestLookImageAfterChat()
            }.show()
        }
    }
}
