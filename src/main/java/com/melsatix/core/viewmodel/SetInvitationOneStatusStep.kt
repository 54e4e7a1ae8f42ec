/*
 * Suspend step that sets one invitation's status to 1 through the view model's seeRepository and
 * returns that call's result.
 */
package com.melsatix.core.viewmodel

import com.melsatix.core.bean.NotDealOneInvItem

class SetInvitationOneStatusStep(
    private val item: NotDealOneInvItem.NotDealOneInvItemData,
    private val viewModel: GlobalDialogViewModel
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.run {
            seeRepository.setInvitationOneStatus(item.id, 1)//1接受
        }
    }
}
