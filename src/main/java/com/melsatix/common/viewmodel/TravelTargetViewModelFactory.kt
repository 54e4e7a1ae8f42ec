package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for TravelTargetViewModel, on the find and user repositories.
 */
class TravelTargetViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TravelTargetViewModel(InjectorFactory.provideFindRepository(), InjectorFactory.provideUserRepository()) as T
}
