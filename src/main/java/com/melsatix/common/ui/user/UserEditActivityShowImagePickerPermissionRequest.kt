/*
 * Rationale callback passed to showRationale: proceed repeats the storage request with code 6, and
 * cancel reports a denial. Only a weak reference to the activity is held, so both do nothing once
 * it has been collected.
 */
package com.melsatix.common.ui.user

import androidx.core.app.ActivityCompat

import java.lang.ref.WeakReference

import permissions.dispatcher.PermissionRequest

internal class UserEditActivityShowImagePickerPermissionRequest(target: UserEditActivity) : PermissionRequest {
  private val weakTarget: WeakReference<UserEditActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, REQUEST_SHOWIMAGEPICKER)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.onStorageDenied()
  }
}
