/*
 * Accepts one pending invitation by setting its status to 1 through the view model's
 * seeRepository.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.NotDealOneInvItem
import com.melsatix.common.data.net.BaseResponse

suspend fun acceptOneInvitation(
    model: GlobalDialogViewModel,
    item: NotDealOneInvItem.NotDealOneInvItemData
): BaseResponse<Any> = model.seeRepository.setInvitationOneStatus(item.id, 1)
