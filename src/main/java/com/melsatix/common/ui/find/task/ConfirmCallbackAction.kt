/*
 * Hands taskConfirmCB a copy of redBean flagged complete and confirmed, then sets the shared UI
 * flags to match.
 */
package com.melsatix.common.ui.find.task

internal object ConfirmCallbackAction : () -> Unit {
    override fun invoke() {
        //通知回调
        FgtConfirmTaskComplete.taskConfirmCB?.invoke(FgtConfirmTaskComplete.redBean.copy(isComplete = true, isConfirm = true))

        //本地UI修改
        FgtConfirmTaskComplete.isComplete.value = true
        FgtConfirmTaskComplete.isConfirm.value = true
    }
}
