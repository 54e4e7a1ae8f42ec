/*
 * Open button of the pending one-invitation dialog: it dismisses the shared dialog, if any, and
 * then starts OneInvActivity with no extras.
 */
package com.melsatix.core.viewmodel

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.melsatix.core.ui.user.OneInvActivity

import org.jetbrains.anko.startActivity

internal class NotDealOneInvOpenListener(private val aty: FragmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        GlobalDialogViewModel.notDealOneInvDialog?.dismiss()
        aty.startActivity<OneInvActivity>()
    }
}
