/*
 * Routes MainActivity's write-storage permission check for showApk. showApkWithPermissionCheck
 * calls showApk directly if granted. Otherwise it either shows a rationale through
 * MainActivityShowApkPermissionRequest or requests the permission under REQUEST_SHOWAPK.
 * MainActivity must forward results to onRequestPermissionsResult, which picks showApk,
 * showApkNeverAskAgain or showApkDenied.
 */
@file:JvmName("MainActivityPermissionsDispatcher")

package com.melsatix.common.ui

import android.Manifest

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_SHOWAPK = 3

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
    when (requestCode) {
        REQUEST_SHOWAPK -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                showApk()
            } else {
                // After a denial, a false rationale flag is treated as "never ask again", and true
                // as an ordinary denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_SHOWAPK)) {
                    showApkNeverAskAgain()
                } else {
                    showApkDenied()
                }
            }
        }
        else -> {
        }
    }
}
