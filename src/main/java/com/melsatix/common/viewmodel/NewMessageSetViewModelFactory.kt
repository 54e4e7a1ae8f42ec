package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for NewMessageSetViewModel, built on the user repository.
 */
class NewMessageSetViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NewMessageSetViewModel(InjectorFactory.provideUserRepository()) as T
}
