/*
 * Item action for the want-travel list: closes the shared dialog and saves the chosen item's name
 * as the trip city through the view model.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import com.melsatix.core.bean.TJScenicItem

class WantTravelItemAction(
    private val aty: FragmentActivity, private val
    globalDialogViewModel: GlobalDialogViewModel, private val list: List<TJScenicItem>?
) : (TJScenicItem, Int) -> Unit {
    override fun invoke(item: TJScenicItem, index: Int) {
        GlobalDialogViewModel.wantTravelDialog?.dismiss()
        globalDialogViewModel.saveTripCity(item.name)
    }
}
