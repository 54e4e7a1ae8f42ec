/*
 * Fetches the status for the rich-man or goddess card. It calls getRichStatus when
 * CommonInfo.isMan() is true and getGoddessStatus otherwise. Both return the same LadyStatus
 * response, so callers don't need to branch.
 */
package com.melsatix.common.ui.user.fragment

import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.ui.user.fragment.lady.FgtLady
import com.melsatix.common.viewmodel.InjectorFactory

suspend fun fetchRichOrLadyStatus(): BaseResponse<FgtLady.LadyStatus> {
    return InjectorFactory.provideApi().let { api ->
        if (CommonInfo.isMan()) {
            api.getRichStatus()
        } else {
            api.getGoddessStatus()
        }
    }
}
