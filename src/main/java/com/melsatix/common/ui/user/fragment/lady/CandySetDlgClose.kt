/*
 * Click callback calling privilege.candySetDlg(false), the counterpart of CandySetDlgOpen.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class CandySetDlgClose(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.candySetDlg(false)
    }
}
