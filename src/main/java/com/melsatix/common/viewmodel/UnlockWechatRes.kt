/*
 * Calls the injected api's unlockWeiXin for uid; a null uid throws.
 */
package com.melsatix.common.viewmodel

internal suspend fun OtherUserInfoViewModel.unlockWechatRes() = InjectorFactory.provideApi()
    .unlockWeiXin(uid!!)
