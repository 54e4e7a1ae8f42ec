/*
 * Click handler for the route dialog: four icon ids each open the start-together route dialog with
 * their own type name, voyageType code and icon, and every click then dismisses
 * GlobalDialogViewModel.routeDialog.
 */
package com.melsatix.common.viewmodel

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.melsatix.common.R

internal class RouteDialogListener(private val aty: FragmentActivity) :
    ((Int, Dialog) -> Unit) {

    override fun invoke(id: Int, dialog: Dialog) {
        // voyageType codes do not follow icon order: bar 2, view 3, school 4, food 5.
        when (id) {
            R.id.ivIconBar -> {
                GlobalDialogViewModel.showRouteDialogStartTogether(
                    aty,
                    typeName = "泡吧",
                    voyageType = 2,
                    icon = R.drawable.find_pop_bar
                )
            }

            R.id.ivIconSchool -> {
                GlobalDialogViewModel.showRouteDialogStartTogether(
                    aty,
                    typeName = "逛学校",
                    voyageType = 4,
                    icon = R.drawable.find_pop_school
                )
            }

            R.id.ivIconFood -> {
                GlobalDialogViewModel.showRouteDialogStartTogether(
                    aty,
                    typeName = "美食",
                    voyageType = 5,
                    icon = R.drawable.find_pop_food
                )
            }

            R.id.ivIconView -> {
                GlobalDialogViewModel.showRouteDialogStartTogether(
                    aty,
                    typeName = "逛景点",
                    voyageType = 3,
                    icon = R.drawable.find_pop_view
                )
            }
        }
        // Sits after the when, so an unmatched id still closes the route dialog, and it runs after
        // the new dialog is requested.
        GlobalDialogViewModel.routeDialog?.dismiss()
    }
}
