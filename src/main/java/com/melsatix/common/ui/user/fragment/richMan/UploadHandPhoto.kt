/*
 * Takes a picked file path and uploads it through the step, storing success in idHand and toasting
 * any error.
 */
package com.melsatix.common.ui.user.fragment.richMan

internal class UploadHandPhoto(
    private val step: FgtRichManStep3
) : (String) -> Unit {

    override fun invoke(it: String) {
        step.doUpload(
            it,
            SetHandResult(step),
            ShowHandUploadError(step)
        )
    }
}
