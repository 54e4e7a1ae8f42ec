/*
 * Sets candySetDlgState to false directly, without going through candySetDlg.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class CloseCandySetDlg(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.candySetDlgState.value = false
    }
}
