/*
 * Exposes complete.NotCompleteDlg() as a no-argument function value.
 */
package com.melsatix.common.ui.find.task

internal class NotCompleteDlgAction(private val complete: FgtConfirmTaskComplete) : () -> Unit {
    override fun invoke() {
        complete.NotCompleteDlg()
    }
}
