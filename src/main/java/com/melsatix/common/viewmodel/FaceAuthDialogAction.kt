/*
 * Dialog callback that opens FaceAuthActivity from the view's context.
 */
package com.melsatix.common.viewmodel

import android.app.Dialog
import android.view.View
import com.melsatix.common.ui.user.FaceAuthActivity
import org.jetbrains.anko.startActivity

class FaceAuthDialogAction(private val view: View) {
    /**
     * Ignores both arguments, including the dialog.
     */
    operator fun invoke(s: Int, dialog: Dialog) {
        view.context.startActivity<FaceAuthActivity>()
    }

}
