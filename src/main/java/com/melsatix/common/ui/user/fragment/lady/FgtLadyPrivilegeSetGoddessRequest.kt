/*
 * Sends the goddess privilege settings to the API, built from the privilege's current state
 * values.
 */
package com.melsatix.common.ui.user.fragment.lady

import com.melsatix.common.data.net.BaseResponse
import com.melsatix.common.utilities.moneyTrans
import com.melsatix.common.viewmodel.InjectorFactory

internal class FgtLadyPrivilegeSetGoddessRequest(private val privilege: FgtLadyPrivilege) {

    suspend operator fun invoke(): BaseResponse<Any> {
        // Both candy counts are turned into Double and passed through moneyTrans, while seePeople
        // is sent unchanged.
        return InjectorFactory.provideApi().setGoddessPrivilege(privilege.seePeople.value, moneyTrans(privilege.wechatCandyNum.value.toDouble()), moneyTrans(privilege.albumCandyNum.value.toDouble()))
    }
}
