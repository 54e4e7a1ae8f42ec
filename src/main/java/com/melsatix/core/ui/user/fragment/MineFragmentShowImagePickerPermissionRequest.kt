/*
 * Lets MineFragment's rationale UI continue or abandon the storage request, holding the fragment
 * weakly so both calls do nothing once it has been collected.
 */
package com.melsatix.core.ui.user.fragment

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class MineFragmentShowImagePickerPermissionRequest(target: MineFragment) : PermissionRequest {
    private val weakTarget: WeakReference<MineFragment> = WeakReference(target)

    override fun proceed() {
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
