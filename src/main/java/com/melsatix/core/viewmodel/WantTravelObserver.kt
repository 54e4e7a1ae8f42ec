/*
 * Opens the want-travel dialog when the scenic list has items. An empty list instead triggers the
 * unreplied-user request, whose result NotReplayObserver then handles.
 */
package com.melsatix.core.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.melsatix.core.bean.TJScenicItem

internal class WantTravelObserver(
    private val aty: FragmentActivity,
    private val globalDialogViewModel: GlobalDialogViewModel
) : Observer<List<TJScenicItem>> {
    override fun onChanged(list: List<TJScenicItem>) {
        if (list.isNotEmpty()) {
            GlobalDialogViewModel.wantTravelDialog(aty, globalDialogViewModel, list)
        } else {
            globalDialogViewModel.getNoReplayUser()
        }
    }
}
