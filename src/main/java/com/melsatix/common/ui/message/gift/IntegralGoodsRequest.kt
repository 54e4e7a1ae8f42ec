package com.melsatix.common.ui.message.gift

import com.melsatix.common.viewmodel.InjectorFactory

// 礼品兑换列表请求
suspend fun requestIntegralGoods() =
    InjectorFactory.provideUserRepository().getIntegralGoods(0)
