package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is ignored; it always returns a new DynamicViewModel on the user repository.
 */
class DynamicViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DynamicViewModel(InjectorFactory.provideUserRepository()) as T
}
