/*
 * Finishes a batch accept: clears the loading flag, shows a success toast and dismisses the shared
 * pending-invitation dialog.
 */
package com.melsatix.core.viewmodel

class BatchAcceptDoneStep(
    private val viewModel: GlobalDialogViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.dialogLoading.postValue(false)
        viewModel.toast("批量接受邀约成功")
        GlobalDialogViewModel.notDealOneInvDialog?.dismiss()
    }
}
