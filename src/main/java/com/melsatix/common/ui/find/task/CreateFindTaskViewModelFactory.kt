/*
 * Builds CreateFindTaskViewModel from the activity's target-user strings and repositories from
 * InjectorFactory.
 */
package com.melsatix.common.ui.find.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

class CreateFindTaskViewModelFactory(
    val toNick: String,
    val toUID: String,
    val toAppKey: String

) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored; a CreateFindTaskViewModel is always returned and cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateFindTaskViewModel(
            toNick,
            toUID,
            toAppKey,
            commonRepository = InjectorFactory.provideCommonRepository(),
            findRepository = InjectorFactory.provideFindRepository()
        ) as T
    }
}
