/*
 * Suspending fetch of the goddess status from InjectorFactory's API; it must run inside a
 * coroutine.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.viewmodel.InjectorFactory

internal
suspend fun fetchGoddessStatus(): BaseResponse<FgtLady.LadyStatus> {
    return InjectorFactory.provideApi().getGoddessStatus()
}
