package com.melsatix.common.ui.find.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * Always returns an OpenPackageViewModel on the find repository, whatever modelClass asks for.
 */
class OpenPackageViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OpenPackageViewModel(InjectorFactory.provideFindRepository()) as T
}
