package com.melsatix.common.ui.message.contact

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * Always returns a ContactViewModel on the user repository, whatever class is requested.
 */
class ContactViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ContactViewModel(InjectorFactory.provideUserRepository()) as T
}
