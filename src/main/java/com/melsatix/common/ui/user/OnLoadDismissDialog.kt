package com.melsatix.common.ui.user

import android.app.Dialog

/**
 * Shared stateless callback; the which argument is ignored and the dialog just closes.
 */
internal object OnLoadDismissDialog : (Int, Dialog) -> Unit {
    override fun invoke(which: Int, dialog: Dialog) {
        dialog.dismiss()
    }
}
