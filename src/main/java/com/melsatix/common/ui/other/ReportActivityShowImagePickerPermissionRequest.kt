package com.melsatix.common.ui.other

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so a pending permission prompt cannot keep it alive; if it is gone,
 * both proceed and cancel do nothing.
 */
internal class ReportActivityShowImagePickerPermissionRequest(target: ReportActivity) : PermissionRequest {
    private val weakTarget: WeakReference<ReportActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        // Request code 5 must match the code the dispatcher checks when the result comes back.
        ActivityCompat.requestPermissions(target, ReportActivityPermissionsDispatcher.PERMISSION_SHOWIMAGEPICKER, 5)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
