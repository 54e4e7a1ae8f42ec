/*
 * Ends a batch accept: clears loading, toasts success, dismisses the pending-invitation dialog.
 */
package com.melsatix.common.viewmodel

suspend fun batchAcceptDone(model: GlobalDialogViewModel) {
    model.dialogLoading.postValue(false)
    model.toast("批量接受邀约成功")
    GlobalDialogViewModel.notDealOneInvDialog?.dismiss()
}
