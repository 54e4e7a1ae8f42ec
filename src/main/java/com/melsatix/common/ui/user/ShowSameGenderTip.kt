/*
 * Shows a one-button text dialog saying the other user's profile can't be viewed yet.
 */
package com.melsatix.common.ui.user

import androidx.fragment.app.FragmentActivity

import com.melsatix.common.utilities.PopUtil

internal fun showSameGenderTip(aty: FragmentActivity) {
    // The button only dismisses the dialog, and the empty onDismiss means closing it has no
    // further effect.
    PopUtil.createTextDialog(
        aty, "知道了", "暂不支持查看对方主页",
        onDismiss = {}) { _, dialog ->
        dialog.dismiss()
    }.show()

}
