package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for SeeViewModel, built on the user and money repositories.
 */
class SeeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SeeViewModel(InjectorFactory.provideUserRepository(), InjectorFactory.provideMoneyRepository()) as T
}
