/*
 * Deferred request passed to showApkRationale. proceed re-issues the storage request with the same
 * code, and cancel reports a denial. Both calls do nothing once the weakly held activity has been
 * collected.
 */
package com.melsatix.core.ui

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
