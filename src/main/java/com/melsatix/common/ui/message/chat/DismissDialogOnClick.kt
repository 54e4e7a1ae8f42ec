/*
 * Click handler that dismisses the given dialog, whatever view was clicked.
 */
package com.melsatix.common.ui.message.chat

import android.app.Dialog
import android.view.View

internal class DismissDialogOnClick(private val dlg: Dialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dlg.dismiss()
    }
}
