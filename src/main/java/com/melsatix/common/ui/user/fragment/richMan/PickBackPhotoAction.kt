/*
 * Click callback for the back photo: it opens the file picker only when isUploading is false, and
 * otherwise just shows a short toast.
 */
package com.melsatix.common.ui.user.fragment.richMan

import android.widget.Toast

class PickBackPhotoAction(
    private val step: FgtRichManStep3
) : () -> Unit {

    override fun invoke() {
        if (step.isUploading.value) {
            Toast.makeText(step.requireActivity(), "请等待图片上传完成", Toast.LENGTH_SHORT).show()
        } else {
            step.pickImgFile(UploadBackPhoto(step))
        }
    }
}
