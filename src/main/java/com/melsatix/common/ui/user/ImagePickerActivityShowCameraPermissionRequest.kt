/*
 * Lets the camera rationale UI continue or abort: proceed asks the system for camera permission,
 * and cancel reports a denial. Both do nothing if the activity is gone.
 */
package com.melsatix.common.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ImagePickerActivityShowCameraPermissionRequest(target: ImagePickerActivity) : PermissionRequest {
    
    /**
     * Holding the activity weakly keeps a pending rationale from keeping a finished activity
     * alive.
     */
    private val weakTarget = WeakReference<ImagePickerActivity>(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
    }
    
    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onCameraDenied()
    }
}
