/*
 * Suspends while the user repository exchanges the given item by its id.
 */
package com.melsatix.common.ui.message.gift

import com.melsatix.common.viewmodel.InjectorFactory

suspend fun requestIntegralExchange(item: FgtMyCandy.IntegralBean) =
    InjectorFactory.provideUserRepository().integralExchange(item.id)
