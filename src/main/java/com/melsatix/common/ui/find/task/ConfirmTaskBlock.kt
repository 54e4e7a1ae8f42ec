/*
 * Sends the one-on-one confirm request for the shared taskInfo id inside the given scope. It runs
 * cb only when the response reports success; otherwise it shows the response message as a short
 * toast on the fragment's activity.
 */
package com.melsatix.common.ui.find.task

import android.widget.Toast

import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory

import kotlinx.coroutines.CoroutineScope

internal class ConfirmTaskBlock(private val cb: () -> Unit, private val complete: FgtConfirmTaskComplete) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val response = scope.catch {
            InjectorFactory.provideApi().confirmHedEnvelopesOneOnOne(FgtConfirmTaskComplete.taskInfo.id)
        }
        if (response.getSuccess()) {
            cb.invoke()
        } else {
            Toast.makeText(complete.requireActivity(), response.msg, Toast.LENGTH_SHORT).show()
        }

    }
}
