/*
 * Handles taps on the profile header. With no header yet it opens the upload flow; otherwise it
 * opens mask editing for the current image.
 */
package com.melsatix.common.ui.user.fragment

import android.view.View
import com.melsatix.common.data.db.User
import com.melsatix.common.utilities.UploadHeader

internal class HeaderClickHandler(private val fragment: MineFragment, private val user: User) :
    (View) -> Unit {
    override fun invoke(v: View) {
        // A null isNoHeader is treated as having a header.
        if (fragment.mineViewModel.isNoHeader.value == true) {
            UploadHeader.getInstance().toUploadHeader(fragment.requireActivity())
        } else {
            // A null or blank image makes the tap do nothing.
            if (!user.image.isNullOrBlank()) {
                UploadHeader.getInstance().toChangeHeaderMask(fragment.requireActivity(), user.image)
            }
        }
    }
}
