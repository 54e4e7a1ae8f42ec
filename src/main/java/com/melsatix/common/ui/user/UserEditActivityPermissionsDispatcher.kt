/*
 * Permission gate for UserEditActivity's image picker, built on PermissionsDispatcher's
 * PermissionUtils. If READ_EXTERNAL_STORAGE is already held, the picker opens at once. If the
 * system asks for a rationale, one is shown. Otherwise the permission is requested with code 6,
 * and onRequestPermissionsResult handles the answer for that code.
 */
package com.melsatix.common.ui.user

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWIMAGEPICKER = 6

internal val PERMISSION_SHOWIMAGEPICKER = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun UserEditActivity.showImagePickerWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
    showImagePicker()
  } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
    showRationale(UserEditActivityShowImagePickerPermissionRequest(this))
  } else {
    ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
  }
}

fun UserEditActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_SHOWIMAGEPICKER -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
        showImagePicker()
      } else {
        // A denial with no rationale wanted any more means the user chose not to be asked again,
        // so onStorageNeverAskAgain runs instead of onStorageDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
          onStorageNeverAskAgain()
        } else {
          onStorageDenied()
        }
      }
    }
  }
}
