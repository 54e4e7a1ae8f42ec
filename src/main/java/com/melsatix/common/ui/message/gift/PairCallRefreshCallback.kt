/*
 * Builds a callback that ignores its message, refreshes UserInfoLiveData and then dismisses the
 * given layer.
 */
package com.melsatix.common.ui.message.gift

import com.melsatix.common.liveData.UserInfoLiveData
import per.goweii.anylayer.Layer

internal fun pairCallRefreshCallback(layer: Layer): (String) -> Unit = {
    UserInfoLiveData.refresh()
    layer.dismiss(true)
}
