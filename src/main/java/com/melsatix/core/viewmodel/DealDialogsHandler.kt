/*
 * Decides, on each user update, whether to open the route dialog or only run the mark check. A
 * user with an invitation of at least ten characters, or one whose route time stored under their
 * appKey is today, gets only the mark check.
 */
package com.melsatix.core.viewmodel

import android.text.format.DateUtils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.data.db.User
import com.melsatix.core.utilities.MarkUtil

internal class DealDialogsHandler(
    private val globalDialogViewModel: GlobalDialogViewModel,
    private val aty: FragmentActivity,
    private val owner: LifecycleOwner
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        val appKey = user?.appKey.orEmpty()
        val invitaText = user?.invita?.toString().orEmpty()
        // An unset key gives 0, which DateUtils.isToday reports as not today, so the first update
        // for an appKey reaches the route dialog.
        val l =
            MeetYouApplication.sp.getLong("lastRouteTime-$appKey", 0)

        // Users with an invitation, or already routed today, only get the mark check
        if (user?.invita != null
            && invitaText.isNotBlank()
            && invitaText.length >= 10
            || DateUtils.isToday(l)
        ) {
            if (MarkUtil.isShouldShowMarkDialog) {
                globalDialogViewModel.fetchLocalMark()
            }
            return
        }
        // The time is stored before the dialog opens, so a later update that day takes the early
        // return.
        MeetYouApplication.sp.edit()
            .putLong("lastRouteTime-$appKey", System.currentTimeMillis())
            .apply()
        GlobalDialogViewModel.showRouteDialog(aty, owner, globalDialogViewModel)
    }
}
