/*
 * Dialog item callback that dismisses the dialog for any chosen index.
 */
package com.melsatix.common.ui.message.chat

import android.app.Dialog

internal object DismissOnClick : (Int, Dialog) -> Unit {
    override fun invoke(index: Int, dialog: Dialog) {
        dialog.dismiss()
    }
}
