/*
 * Upload-failure callback for the front photo that shows the received message as a short toast on
 * the step's activity.
 */
package com.melsatix.common.ui.user.fragment.richMan

import android.widget.Toast

internal class ShowFrontUploadError(
    private val step: FgtRichManStep3
) : (String) -> Unit {

    override fun invoke(it: String) {
        Toast.makeText(step.requireActivity(), it, Toast.LENGTH_SHORT).show()
    }
}
