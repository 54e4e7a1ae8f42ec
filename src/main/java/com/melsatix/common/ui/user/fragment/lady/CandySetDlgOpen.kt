/*
 * Click callback calling privilege.candySetDlg(true), the counterpart of CandySetDlgClose.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class CandySetDlgOpen(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.candySetDlg(true)
    }
}
