/*
 * When the observed flag becomes true, shows a one-button text dialog and closes the activity once
 * that dialog is dismissed.
 */
package com.melsatix.core.ui.user

import android.content.DialogInterface

import androidx.lifecycle.Observer

import com.melsatix.core.utilities.PopUtil

internal class OtherUserInfoActivityLoadObserver(private val activity: OtherUserInfoActivity) :
    Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        if (!b) return
        PopUtil.createTextDialog(activity,
            cancel = "知道了",
            content = "暂不支持查看对方主页",
            dismiss = DialogInterface.OnDismissListener {
                // The button only dismisses, so closing the activity is left to this listener.
                activity.finish()
            },
            cancelAction = { _, sif ->
                sif.dismiss()
            }).show()
    }
}
