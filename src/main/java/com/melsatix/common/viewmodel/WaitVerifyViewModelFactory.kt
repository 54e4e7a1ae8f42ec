package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for WaitVerifyViewModel, on the user and money repositories.
 */
class WaitVerifyViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WaitVerifyViewModel(InjectorFactory.provideUserRepository(), InjectorFactory.provideMoneyRepository()) as T
}
