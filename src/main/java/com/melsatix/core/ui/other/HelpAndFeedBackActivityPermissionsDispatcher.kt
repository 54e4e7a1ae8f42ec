/*
 * Gates showImagePicker behind READ_EXTERNAL_STORAGE. The check opens the picker at once when the
 * permission is granted. Otherwise it shows the rationale dialog or asks the system directly. The
 * answer returns with request code 1 to onRequestPermissionsResult, which opens the picker or
 * reports the denial.
 */
@file:JvmName("HelpAndFeedBackActivityPermissionsDispatcher")

package com.melsatix.core.ui.other

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWIMAGEPICKER = 1

internal val PERMISSION_SHOWIMAGEPICKER =
    arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun HelpAndFeedBackActivity.showImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showImagePicker()
    } else {
        // True when the user denied before without opting out of further prompts, so the rationale
        // dialog goes first.
        if (PermissionUtils.shouldShowRequestPermissionRationale(
                this,
                *PERMISSION_SHOWIMAGEPICKER
            )
        ) {
            showRationale(HelpAndFeedBackActivityShowImagePickerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(
                this,
                PERMISSION_SHOWIMAGEPICKER,
                REQUEST_SHOWIMAGEPICKER
            )
        }
    }
}

fun HelpAndFeedBackActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWIMAGEPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showImagePicker()
            } else {
                // A denial with no rationale allowed means the system will not ask again.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_SHOWIMAGEPICKER
                    )
                ) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
