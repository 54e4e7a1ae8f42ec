/*
 * Takes a picked file path and uploads it through the step, storing success in license and showing
 * any error message as a toast.
 */
package com.melsatix.common.ui.user.fragment.richMan

internal class UploadLicensePhoto(
    private val step: FgtRichManStep3
) : (String) -> Unit {

    override fun invoke(it: String) {
        step.doUpload(
            it,
            SetLicenseResult(step),
            ShowLicenseUploadError(step)
        )
    }
}
