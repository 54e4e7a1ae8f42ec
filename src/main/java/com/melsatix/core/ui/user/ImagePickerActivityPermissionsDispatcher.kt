/*
 * Runs ImagePickerActivity's camera and storage-read actions only behind runtime permission
 * checks. Each WithPermissionCheck function runs the action at once if granted, shows a rationale
 * with a PermissionRequest that can ask again, or asks the system directly.
 * onRequestPermissionsResult then routes the outcome by request code.
 */
package com.melsatix.core.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * The request codes let onRequestPermissionsResult tell the two flows apart, so they must stay
 * distinct.
 */
internal const val REQUEST_SHOWCAMERA = 2

internal val PERMISSION_SHOWCAMERA = arrayOf(
	"android.permission.CAMERA"
)

internal const val REQUEST_SHOWDATA = 3

internal val PERMISSION_SHOWDATA = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun ImagePickerActivity.showDataWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWDATA)) {
		showData()
	} else {
		if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWDATA)) {
			showRationaleRead(ImagePickerActivityShowDataPermissionRequest(this))
		} else {
			ActivityCompat.requestPermissions(this, PERMISSION_SHOWDATA, REQUEST_SHOWDATA)
		}
	}
}

/**
 * The camera permission is checked; showCamera runs only when it is granted.
 */
fun ImagePickerActivity.showCameraWithPermissionCheck() {
	if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWCAMERA)) {
		showCamera()
	} else {
		if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
			showRationale(ImagePickerActivityShowCameraPermissionRequest(this))
		} else {
			ActivityCompat.requestPermissions(this, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA)
		}
	}
}

/**
 * Unknown request codes fall through with no action.
 */
fun ImagePickerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
	when (requestCode) {
		REQUEST_SHOWCAMERA -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				showCamera()
			} else {
				// A denial with no rationale left to show is treated as never-ask-again; otherwise
				// it counts as a plain denial.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(
					this,
					*PERMISSION_SHOWCAMERA
				)
				) {
					onCameraNeverAskAgain()
				} else {
					onCameraDenied()
				}
			}
		}
		REQUEST_SHOWDATA -> {
			if (PermissionUtils.verifyPermissions(*grantResults)) {
				showData()
			} else {
				if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWDATA)) {
					onStorageNeverAskAgain()
				} else {
					onStorageDenied()
				}
			}
		}
	}
}
