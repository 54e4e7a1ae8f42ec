/*
 * Reads both WeChat flags from userInfo, which must be non-null, at check time and passes
 * WechatCandyAction to doAfterIsLady.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class WechatCandyCheck(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.doAfterIsLady(
            WechatCandyAction(
                privilege,
                privilege.userInfo.value!!.isSetWeChat(),
                privilege.userInfo.value!!.isWechatSuccess()
            )
        )
    }
}
