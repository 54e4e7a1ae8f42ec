/*
 * Suspends while the user repository fetches the recharge goods list.
 */
package com.melsatix.common.ui.message.gift

import com.melsatix.common.viewmodel.InjectorFactory

suspend fun requestRechargeGoods() =
    InjectorFactory.provideUserRepository().getRechargeGoods()
