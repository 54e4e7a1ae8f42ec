/*
 * Gates ReportActivity's image picker behind the storage read permission. The check function opens
 * the picker if the permission is already granted. Otherwise it hands a rationale request to the
 * activity, or asks the system with request code 7. The activity must forward its permission
 * result to the second function, which opens the picker once the permission is granted.
 */
@file:JvmName("ReportActivityPermissionsDispatcher")

package com.melsatix.core.ui.other

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWIMAGEPICKER = 7

internal val PERMISSION_SHOWIMAGEPICKER = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ReportActivity.showImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showImagePicker()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showRationale(ReportActivityShowImagePickerPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }
}

fun ReportActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWIMAGEPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showImagePicker()
            } else {

                // The rationale flag is checked again after a denial: if no rationale would be
                // shown now, the user chose never ask again; otherwise it was a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
