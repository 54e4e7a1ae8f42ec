package com.melsatix.common.ui.other

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

/**
 * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
 * alive. Both actions do nothing once the activity has been collected.
 */
internal class HelpAndFeedBackActivityShowImagePickerPermissionRequest(target: HelpAndFeedBackActivity) : PermissionRequest {
    private val weakTarget: WeakReference<HelpAndFeedBackActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
