/*
 * Dialog callback that posts true to needUploadHeader, ignoring its arguments.
 */
package com.melsatix.common.viewmodel

import android.app.Dialog

class UploadHeaderAction(val viewModel: OtherUserInfoViewModel) {
    operator fun invoke(s: Int, dialog: Dialog) {
        viewModel.needUploadHeader.postValue(true)
    }

}
