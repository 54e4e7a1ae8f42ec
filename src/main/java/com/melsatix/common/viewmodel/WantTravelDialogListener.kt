/*
 * Handles a scenic item pick: closes the want-travel dialog, then saves the item's name as the
 * trip city.
 */
package com.melsatix.common.viewmodel

import com.melsatix.common.bean.TJScenicItem

internal class WantTravelDialogListener(private val globalDialogViewModel: GlobalDialogViewModel) : ((TJScenicItem, Int) -> Unit) {
    override fun invoke(item: TJScenicItem, position: Int) {

        GlobalDialogViewModel.wantTravelDialog?.dismiss()
        globalDialogViewModel.saveTripCity(item.name)
    }
}
