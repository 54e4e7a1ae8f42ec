/*
 * Click handler for the route dialog's icons: each known view id starts a stroll screen with its
 * own label, type code and icon.
 */
package com.melsatix.core.viewmodel

import android.app.Dialog
import com.melsatix.core.R

class RouteDialogListener(private val startTogether: StartTogetherAction) : (Int, Dialog) -> Unit {
    override fun invoke(id: Int, dialog: Dialog) {
        when (id) {
            R.id.ivIconBar -> startTogether("泡吧", 2, R.drawable.find_pop_bar)
            R.id.ivIconSchool -> startTogether("逛学校", 4, R.drawable.find_pop_school)
            R.id.ivIconView -> startTogether("逛景点", 3, R.drawable.find_pop_view)
            R.id.ivIconFood -> startTogether("美食", 5, R.drawable.find_pop_food)
        }
        // Runs for every id, matched or not, so any click closes the shared route dialog.
        GlobalDialogViewModel.routeDialog?.dismiss()
    }
}
