package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is ignored; it always returns a new FaceAuthViewModel on the user repository.
 */
class FaceAuthViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FaceAuthViewModel(InjectorFactory.provideUserRepository()) as T
}
