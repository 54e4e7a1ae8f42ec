/*
 * Gates the chat image picker behind storage read permission. The check function opens the picker,
 * shows a rationale or asks the system. The result handler later takes the system's answer for the
 * shared request code and routes it to the picker, the never-ask-again handler or the denied
 * handler.
 */
@file:JvmName("ChatActivityPermissionsDispatcher")

package com.melsatix.core.ui.message.chat

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWIMAGEPICKER = 0

internal val PERMISSION_SHOWIMAGEPICKER = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE)



fun ChatActivity.showImagePickerWithPermissionCheck() {

    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {

        showImagePicker()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_SHOWIMAGEPICKER)) {

        showRationale(ChatActivityShowImagePickerPermissionRequest(this))
    } else {
        ActivityCompat.requestPermissions(this,
            PERMISSION_SHOWIMAGEPICKER,
            REQUEST_SHOWIMAGEPICKER)
    }
}


fun ChatActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
// A denial with no rationale left to show is treated as never-ask-again. Any other denial counts
// as a plain denial.
REQUEST_SHOWIMAGEPICKER -> {if (PermissionUtils.verifyPermissions(*grantResults)) {

    showImagePicker()
} else if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
                                        *PERMISSION_SHOWIMAGEPICKER)) {

    onStorageNeverAskAgain()
} else {

    onStorageDenied()
}}
    }
}
