/*
 * Posts the one-on-one report for the shared taskInfo id with the stored description, and returns
 * the BaseResponse unchecked.
 */
package com.melsatix.common.ui.find.task

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.viewmodel.InjectorFactory

internal class ReportEnvelopeRequest(private val desContent: String) {
    suspend operator fun invoke(): BaseResponse<Any> =
        InjectorFactory.provideApi().reportHedEnvelopesOneOnOne(
            FgtConfirmTaskComplete.taskInfo.id,
            desContent
        )
}
