package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for LimitFeedViewModel, built on the common repository.
 */
class LimitFeedViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LimitFeedViewModel(InjectorFactory.provideCommonRepository()) as T
}
