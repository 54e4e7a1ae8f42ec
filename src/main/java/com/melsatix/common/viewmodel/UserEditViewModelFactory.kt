package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for UserEditViewModel, on the user and common repositories.
 */
class UserEditViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserEditViewModel(InjectorFactory.provideUserRepository(), InjectorFactory.provideCommonRepository()) as T
}
