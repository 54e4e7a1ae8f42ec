/*
 * Upload-success callback that writes the returned UploadBean into the step's idBack value.
 */
package com.melsatix.common.ui.user.fragment.richMan

import com.melsatix.common.bean.UploadBean

internal class SetBackResult(
    private val step: FgtRichManStep3
) : (UploadBean) -> Unit {

    override fun invoke(it: UploadBean) {
        step.idBack.value = it
    }
}
