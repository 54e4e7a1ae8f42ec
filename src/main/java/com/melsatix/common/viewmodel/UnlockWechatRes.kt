package com.melsatix.common.viewmodel

/**
 * uid is forced non-null, so call this only after uid is set.
 */
private suspend fun OtherUserInfoViewModel.unlockWechatRes() = InjectorFactory.provideApi()
    .unlockWeiXin(uid!!)
