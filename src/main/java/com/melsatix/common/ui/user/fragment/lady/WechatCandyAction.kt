/*
 * Reacts to the WeChat price toggle, with checks in order: if wechatSwitch is on, the price resets
 * to 0.0; otherwise WeChat must be set and approved before 150.0 is set and saved.
 */
package com.melsatix.common.ui.user.fragment.lady

import android.widget.Toast

internal class WechatCandyAction(
    private val privilege: FgtLadyPrivilege,
    private val isSetWechat: Boolean,
    private val isWechatSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        when {
            privilege.wechatSwitch.value -> {
                privilege.wechatCandyNum.value = 0.0
                privilege.setGoddessPrivilege()
            }
            // With no WeChat set, a toast asks for it and the edit dialog opens.
            !isSetWechat -> {
                Toast.makeText(
                    privilege.requireActivity(),
                    "请先设置微信",
                    Toast.LENGTH_SHORT
                ).show()

                privilege.showEditWechatDialog()
            }
            // WeChat is set but not yet approved, so only a toast shows and the price does not
            // change.
            !isWechatSuccess -> {
                Toast.makeText(
                    privilege.requireActivity(),
                    "请先等待微信审核通过",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                privilege.wechatCandyNum.value = 150.0
                privilege.setGoddessPrivilege()
            }
        }
    }
}
