/*
 * Closes the fragment's upload dialog, and does nothing while uploadDlg is null.
 */
package com.melsatix.common.ui.user.fragment.lady

fun dismissUploadDialog(fragment: FgtLadyStep2) {
    fragment.uploadDlg?.dismiss()
}
