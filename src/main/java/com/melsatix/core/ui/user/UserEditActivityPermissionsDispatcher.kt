/*
 * Gates UserEditActivity.showImagePicker behind READ_EXTERNAL_STORAGE using PermissionsDispatcher
 * helpers. The check either opens the picker, shows a rationale, or requests with code 8. The
 * activity must forward its results here so a grant opens the picker.
 */
@file:JvmName("UserEditActivityPermissionsDispatcher")

package com.melsatix.core.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWIMAGEPICKER = 8
internal val PERMISSION_SHOWIMAGEPICKER = arrayOf(	"android.permission.READ_EXTERNAL_STORAGE")

fun UserEditActivity.showImagePickerWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
		showImagePicker()
	} else {
		if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
			showRationale(UserEditActivityShowImagePickerPermissionRequest(this))
		} else {
			ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
		}
	}
}

fun UserEditActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
			REQUEST_SHOWIMAGEPICKER -> if (PermissionUtils.verifyPermissions(*grantResults)) {
				showImagePicker()
			} else {
				// After a denial, no rationale means the system prompt will not be shown again, so
				// it is reported as never-ask-again.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
					onStorageNeverAskAgain()
				} else {
					onStorageDenied()
				}
			}
	}
}
