/*
 * Logs the accept_invitation mark, then prompts the user with the diamond VIP dialog.
 */
package com.melsatix.common.viewmodel

import androidx.fragment.app.FragmentActivity
import com.melsatix.common.utilities.SupportUtil

suspend fun acceptOneInvAction(aty: FragmentActivity) {

    SupportUtil.mark(aty, "accept_invitation")
    //接受邀约需要提示用户 开通钻石vip 才能获取
    OneInvViewModel.showDiamondVipDialog(aty)

}
