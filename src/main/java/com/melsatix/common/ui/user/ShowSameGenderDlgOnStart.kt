/*
 * Suspend wrapper that shows the activity's same-gender dialog for the given activity.
 */
package com.melsatix.common.ui.user

import androidx.fragment.app.FragmentActivity

internal suspend fun showSameGenderDlgOnStart(
    aty: FragmentActivity
) {
    OtherUserInfoActivity.showSameGenderDlg(aty)
}
