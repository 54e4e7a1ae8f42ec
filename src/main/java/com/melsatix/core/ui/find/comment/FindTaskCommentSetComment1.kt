/*
 * Dismiss listener that calls dismiss again on the dialog it receives.
 */
package com.melsatix.core.ui.find.comment

import android.content.DialogInterface

object FindTaskCommentSetComment1 : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        di.dismiss()
    }
}
