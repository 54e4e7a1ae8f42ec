package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * modelClass is not read; ask only for MyAlbumViewModel, which takes the common repository first.
 */
class MyAlbumViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MyAlbumViewModel(InjectorFactory.provideCommonRepository(), InjectorFactory.provideUserRepository()) as T
}
