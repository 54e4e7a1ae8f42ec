/*
 * Lets the rationale dialog resume the flow, re-requesting with the same code, or end it as a
 * denial.
 */
package com.melsatix.core.ui.other

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class HelpAndFeedBackActivityShowImagePickerPermissionRequest(target: HelpAndFeedBackActivity) :
    PermissionRequest {
    /**
     * Held weakly so dialog callbacks don't keep the activity alive; once it is collected, both
     * methods do nothing.
     */
    private val weakTarget: WeakReference<HelpAndFeedBackActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(
            target,
            PERMISSION_SHOWIMAGEPICKER,
            REQUEST_SHOWIMAGEPICKER
        )
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
