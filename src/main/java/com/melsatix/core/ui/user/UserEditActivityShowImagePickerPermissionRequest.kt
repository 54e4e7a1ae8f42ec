/*
 * Rationale callback for the image-picker permission. proceed re-issues the same request and
 * cancel reports denial. The activity is held weakly, so both calls do nothing once it has been
 * collected.
 */
package com.melsatix.core.ui.user

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class UserEditActivityShowImagePickerPermissionRequest(target: UserEditActivity) : PermissionRequest {
	private val weakTarget: WeakReference<UserEditActivity> = WeakReference(target)

	override fun proceed() {
		val target = weakTarget.get() ?: return
		ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
	}

	override fun cancel() {
		val target = weakTarget.get() ?: return
		target.onStorageDenied()
	}

}
