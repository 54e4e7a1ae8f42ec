/*
 * Lets the rationale UI continue or abort the showApk permission request. It holds the activity
 * weakly, so both methods do nothing once it is gone. proceed() reuses REQUEST_SHOWAPK so the
 * dispatcher handles the result.
 */
package com.melsatix.common.ui

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class MainActivityShowApkPermissionRequest(target: MainActivity) : PermissionRequest {
    private val weakTarget: WeakReference<MainActivity> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWAPK, REQUEST_SHOWAPK)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showApkDenied()
    }
}
