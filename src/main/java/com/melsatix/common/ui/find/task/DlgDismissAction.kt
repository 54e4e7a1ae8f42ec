/*
 * Dismisses the fragment's layer, and does nothing while layer is null.
 */
package com.melsatix.common.ui.find.task

internal class DlgDismissAction(private val complete: FgtConfirmTaskComplete) : () -> Unit {
    override fun invoke() {
        complete.layer?.dismiss()
    }
}
