/*
 * Gates showImagePicker behind READ_EXTERNAL_STORAGE. If the permission is already granted, the
 * picker opens at once; otherwise the activity either shows its rationale dialog or asks the
 * system directly, using request code 5. The system's answer comes back through
 * ReportActivity.onRequestPermissionsResult into the overload here, which opens the picker or
 * reports the denial.
 */
package com.melsatix.common.ui.other

import android.Manifest

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private const val REQUEST_SHOWIMAGEPICKER = 5

private val PERMISSION_SHOWIMAGEPICKER = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

fun ReportActivity.showImagePickerWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWIMAGEPICKER)) {
        showImagePicker()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
            showRationale(ReportActivityShowImagePickerPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
        }
    }
}

/**
 * Holds the activity weakly so a pending rationale dialog does not keep a destroyed activity
 * alive. If the activity has been collected, proceed and cancel do nothing.
 */
private class ReportActivityShowImagePickerPermissionRequest(target: ReportActivity) : PermissionRequest {
    private val weakTarget: WeakReference<ReportActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}

fun ReportActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Other request codes are ignored.
    when (requestCode) {
        REQUEST_SHOWIMAGEPICKER -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showImagePicker()
            } else {
                // When the system will no longer show a rationale after a denial, it is treated as
                // a never-ask-again refusal.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWIMAGEPICKER)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
