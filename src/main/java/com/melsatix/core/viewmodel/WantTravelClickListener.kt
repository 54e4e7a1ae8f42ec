/*
 * Closes the shared want-travel dialog, then opens TravelTargetActivity to pick the wanted travel
 * city.
 */
package com.melsatix.core.viewmodel

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melsatix.core.ui.find.TravelTargetActivity

class WantTravelClickListener(private val aty: FragmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalDialogViewModel.wantTravelDialog?.dismiss()
        TravelTargetActivity.startForSetWantTravelCity(aty)
    }
}
