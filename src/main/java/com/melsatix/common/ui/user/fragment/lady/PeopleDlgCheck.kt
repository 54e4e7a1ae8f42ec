/*
 * Passes ShowPeopleDlg to doAfterIsLady rather than opening the dialog directly.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class PeopleDlgCheck(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.doAfterIsLady(ShowPeopleDlg(privilege))
    }
}
