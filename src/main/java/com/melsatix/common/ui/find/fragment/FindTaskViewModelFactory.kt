package com.melsatix.common.ui.find.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * Always builds a FindTaskViewModel with the common and find repositories, whatever class is
 * requested.
 */
class FindTaskViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FindTaskViewModel(InjectorFactory.provideCommonRepository(), InjectorFactory.provideFindRepository()) as T
}
