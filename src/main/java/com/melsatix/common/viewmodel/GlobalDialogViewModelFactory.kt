package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read, so ask this only for GlobalDialogViewModel; every call builds a new one.
 */
class GlobalDialogViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GlobalDialogViewModel(InjectorFactory.provideUserRepository(), InjectorFactory.provideSeeRepository(), InjectorFactory.provideFindRepository(), InjectorFactory.provideChatRepository()) as T
}
