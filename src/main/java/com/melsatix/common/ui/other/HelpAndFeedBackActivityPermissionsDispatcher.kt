/*
 * Routes the image picker in HelpAndFeedBackActivity through a storage read permission. The check
 * function opens the picker at once when access is held; otherwise it shows the activity's
 * rationale or asks the system directly. The result handler maps the system's answer back to the
 * picker or to one of the two denial callbacks. Both paths share one request code and one
 * permission array.
 */
@file:JvmName("HelpAndFeedBackActivityPermissionsDispatcher")

package com.melsatix.common.ui.other

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/**
 * Request code that ties the system's answer back to the matching branch in
 * onRequestPermissionsResult.
 */
private const val REQUEST_SHOWIMAGEPICKER = 0

private val PERMISSION_SHOWIMAGEPICKER = arrayOf("android.permission.READ_EXTERNAL_STORAGE")

fun HelpAndFeedBackActivity.showImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showImagePicker()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
            showRationale(HelpAndFeedBackActivityShowImagePickerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
        }
    }
}

/**
 * Holds the activity weakly so a pending rationale dialog does not keep it alive; once the
 * activity is collected, proceed and cancel do nothing.
 */
private class HelpAndFeedBackActivityShowImagePickerPermissionRequest(target: HelpAndFeedBackActivity) : PermissionRequest {
    private val weakTarget: WeakReference<HelpAndFeedBackActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}

fun HelpAndFeedBackActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_SHOWIMAGEPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showImagePicker()
            } else {
                // After a refusal, a missing rationale means the user chose never to be asked
                // again, so that case gets its own callback.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
