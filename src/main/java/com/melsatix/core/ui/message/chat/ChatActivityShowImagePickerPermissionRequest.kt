/*
 * Holds the rationale step for the image picker permission. Proceed asks the system again with
 * request code 0, and cancel reports a denial. Each does nothing once the activity is gone.
 */
package com.melsatix.core.ui.message.chat

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class ChatActivityShowImagePickerPermissionRequest(target: ChatActivity) :
    PermissionRequest {
    /**
     * A weak reference, so a pending rationale does not keep a finished activity alive.
     */
    private val weakTarget: WeakReference<ChatActivity>

    init {
        this.weakTarget = WeakReference(target)
    }

    override fun proceed() {
        val target = this.weakTarget.get() ?: return
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWIMAGEPICKER, 0)
    }

    override fun cancel() {
        val target = this.weakTarget.get() ?: return
        target.onStorageDenied()
    }
}
