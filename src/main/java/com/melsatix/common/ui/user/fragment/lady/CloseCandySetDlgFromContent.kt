/*
 * Same state write as CloseCandySetDlg; CandyNumConfirm passes it to setGoddessPrivilege after
 * saving.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class CloseCandySetDlgFromContent(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.candySetDlgState.value = false
    }
}
