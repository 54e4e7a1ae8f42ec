package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for WechatViewModel, built on the user, money and chat
 * repositories.
 */
class WechatViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WechatViewModel(
            InjectorFactory.provideUserRepository(),
            InjectorFactory.provideMoneyRepository(),
            InjectorFactory.provideChatRepository()
        ) as T
}
