/*
 * Calls moneyToAmount when is2Candy is true and moneyToIntegral otherwise, and returns that
 * response unchanged.
 */
package com.melsatix.common.ui.user.fragment

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.viewmodel.InjectorFactory

internal suspend fun fetchDoTransResponse(is2Candy: Boolean): BaseResponse<Any> {
    return InjectorFactory.provideApi().let { api ->
        if (is2Candy) {
            api.moneyToAmount()
        } else {
            api.moneyToIntegral()
        }
    }
}
