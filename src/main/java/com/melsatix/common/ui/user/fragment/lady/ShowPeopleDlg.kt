/*
 * Callback that calls privilege.showPeopleDlg; PeopleDlgCheck hands it to doAfterIsLady.
 */
package com.melsatix.common.ui.user.fragment.lady

internal class ShowPeopleDlg(private val privilege: FgtLadyPrivilege) : () -> Unit {
    override fun invoke() {
        privilege.showPeopleDlg()
    }
}
