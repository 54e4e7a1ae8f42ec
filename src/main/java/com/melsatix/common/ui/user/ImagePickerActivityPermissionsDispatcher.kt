/*
 * Guards ImagePickerActivity's camera and gallery actions behind runtime permissions. Each
 * WithPermissionCheck function does one of three things: runs the action at once if granted, shows
 * a rationale with a request object, or asks the system directly. The activity must forward its
 * permission result callback to onRequestPermissionsResult. That function routes by request code
 * to the action, the denied handler or the never-ask-again handler. JvmName exposes these
 * functions to Java as ImagePickerActivityPermissionsDispatcher.
 */
@file:JvmName("ImagePickerActivityPermissionsDispatcher")

package com.melsatix.common.ui.user

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * These codes tell the two flows apart when results come back, so they must stay distinct.
 */
internal const val REQUEST_SHOWCAMERA = 1
internal const val REQUEST_SHOWDATA = 2

/**
 * Camera capture writes to the app's own files folder, so only the camera must be granted before
 * showCamera runs.
 */
internal val PERMISSION_SHOWCAMERA = arrayOf("android.permission.CAMERA")

/**
 * Reading storage is required before showData lists gallery images.
 */
internal val PERMISSION_SHOWDATA = arrayOf("android.permission.READ_EXTERNAL_STORAGE")


fun ImagePickerActivity.showDataWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_SHOWDATA)) {
        showData()
    } else {
        // The rationale UI gets a request object and later calls proceed or cancel on it.
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWDATA)) {
            showRationaleRead(ImagePickerActivityShowDataPermissionRequest(this))
        } else {
            ActivityCompat.requestPermissions(this, PERMISSION_SHOWDATA, REQUEST_SHOWDATA)
        }
    }
}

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
 * Request codes other than these two are ignored.
 */
fun ImagePickerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_SHOWCAMERA -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showCamera()
            } else {
                // If the request was refused and the rationale flag is false, the user chose not
                // to be asked again; otherwise it counts as a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWCAMERA)) {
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
                // Same split as the camera branch, using the storage handlers.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWDATA)) {
                    onStorageNeverAskAgain()
                } else {
                    onStorageDenied()
                }
            }
        }
    }
}
