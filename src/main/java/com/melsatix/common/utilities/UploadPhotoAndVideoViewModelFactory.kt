package com.melsatix.common.utilities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * modelClass is ignored: it always builds this view model with the user and common repositories.
 */
class UploadPhotoAndVideoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UploadPhotoAndVideoViewModel(InjectorFactory.provideUserRepository(), InjectorFactory.provideCommonRepository()) as T
}
