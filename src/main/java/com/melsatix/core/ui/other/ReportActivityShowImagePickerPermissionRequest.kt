/*
 * Lets the rationale UI resume or abandon ReportActivity's storage permission request. It holds
 * the activity only weakly, so a pending rationale does not keep it alive, and both actions do
 * nothing once the activity is gone.
 */
package com.melsatix.core.ui.other

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ReportActivityShowImagePickerPermissionRequest(target: ReportActivity) : PermissionRequest {

    private val weakTarget: WeakReference<ReportActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // 7 is the image picker request code used by the dispatcher
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, 7)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
