/*
 * Runs OtherUserInfoActivity.showSameGenderDlg for the given activity from within a coroutine
 * scope.
 */
package com.melsatix.core.ui.user

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.startShowSameGenderDlg(aty: FragmentActivity) {
    OtherUserInfoActivity.showSameGenderDlg(aty)
}
