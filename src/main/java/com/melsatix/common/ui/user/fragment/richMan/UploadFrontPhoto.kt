/*
 * Takes a picked file path and uploads it through the step, storing success in idFront and
 * toasting any error.
 */
package com.melsatix.common.ui.user.fragment.richMan

internal class UploadFrontPhoto(
    private val step: FgtRichManStep3
) : (String) -> Unit {

    override fun invoke(it: String) {
        step.doUpload(
            it,
            SetFrontResult(step),
            ShowFrontUploadError(step)
        )
    }
}
