/*
 * Click callback that forwards to privilege.backPress; TopBarContent uses it as the back action.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class BackPress(private val privilege: FgtLadyPrivilege) : () -> Unit {

    override fun invoke() {
        privilege.backPress()
    }
}
