/*
 * Button callback that ignores the id and just dismisses the dialog.
 */
package com.melsatix.core.ui.find.comment

import android.app.Dialog

object FindTaskCommentSetComment2 : (Int, Dialog) -> Unit {
    override fun invoke(id: Int, dialog: Dialog) {
        dialog.dismiss()
    }
}
