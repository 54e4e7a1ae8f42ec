/*
 * Storage counterpart of the camera request: proceed asks again for read access and cancel reports
 * a denial. Each is skipped if the activity is gone.
 */
package com.melsatix.core.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class ImagePickerActivityShowDataPermissionRequest(target: ImagePickerActivity) : PermissionRequest {
	private val weakTarget: WeakReference<ImagePickerActivity> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		ActivityCompat.requestPermissions(target, PERMISSION_SHOWDATA, REQUEST_SHOWDATA)
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onStorageDenied()
	}
}
