/*
 * Gates showImagePicker on MineFragment behind READ_EXTERNAL_STORAGE. The check runs the picker if
 * the permission is held. Otherwise it hands a request object to showRationale, or asks the system
 * with request code 5. The result handler then sends the answer to the picker or to one of two
 * denial callbacks.
 */
package com.melsatix.core.ui.user.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWIMAGEPICKER = 5

internal val PERMISSION_SHOWIMAGEPICKER = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun MineFragment.showImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_SHOWIMAGEPICKER)) {
        showImagePicker()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showRationale(MineFragmentShowImagePickerPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }
}

fun MineFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWIMAGEPICKER -> {
            // Every permission must be granted. After a refusal, no rationale being offered counts
            // as never-ask-again; otherwise it is an ordinary denial.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showImagePicker()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
        else -> {
        }
    }
}
