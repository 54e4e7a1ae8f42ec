/*
 * Asks the given FgtConfirmTaskComplete to confirm, handing it ConfirmCallbackAction as the
 * callback.
 */
package com.melsatix.common.ui.find.task

internal class ConfirmTaskAction(private val complete: FgtConfirmTaskComplete) : () -> Unit {
    override fun invoke() {
        complete.doConfirm(ConfirmCallbackAction)
    }
}
