/*
 * Gates MainActivity.showApk behind the storage write permission. If the permission is already
 * granted, the check calls showApk directly; otherwise it shows a rationale or requests the
 * permission under REQUEST_SHOWAPK. MainActivity must forward its permission result here. On a
 * grant this runs showApk; on a denial it chooses between the never-ask-again handler and the
 * denied handler.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.melsatix.core.ui

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWAPK = 4

internal val PERMISSION_SHOWAPK = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)


fun MainActivity.showApkWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWAPK)) {
        showApk()
    } else {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWAPK)) {
            showApkRationale(MainActivityShowApkPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWAPK, REQUEST_SHOWAPK)
        }
    }
}

fun MainActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_SHOWAPK -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showApk()
            } else {
                // A denial with no rationale to show means further prompts are suppressed, so the
                // never-ask-again handler runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWAPK)) {
                    showApkNeverAskAgain()
                } else {
                    showApkDenied()
                }
            }
        }
    }
}
