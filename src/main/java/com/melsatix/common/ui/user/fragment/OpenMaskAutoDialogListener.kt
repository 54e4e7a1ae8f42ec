/*
 * Dialog callback that switches the automatic mask option on in CommonInfo and in the view model,
 * then posts true on the change event.
 */
package com.melsatix.common.ui.user.fragment

import android.app.Dialog
import com.melsatix.common.R
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.event.EventBus

internal class OpenMaskAutoDialogListener(
    private val fragment: UserInfoAndDynamicFragment
) : Function2<Int, Dialog, Unit> {
    override fun invoke(position: Int, dialog: Dialog) {
        // The position argument is compared with a view id, so every button other than submit does
        // nothing.
        if (position == R.id.btnPopSubmit) {
            CommonInfo.openMaskAuto = 1
            fragment.otherUserInfoViewModel.setAuto(1)
            EventBus.instance.with<Boolean>("event_open_mask_auto_option_changed")
                .postValue(true)
        }
    }
}
