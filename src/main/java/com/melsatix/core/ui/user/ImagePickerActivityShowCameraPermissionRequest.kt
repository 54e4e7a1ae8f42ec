/*
 * Lets the camera rationale resume or abandon the request. The activity is held weakly, so both
 * calls do nothing once it has been collected.
 */
package com.melsatix.core.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ImagePickerActivityShowCameraPermissionRequest(target: ImagePickerActivity) : PermissionRequest {
	private val weakTarget: WeakReference<ImagePickerActivity> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onCameraDenied()
	}
}
