package com.melsatix.common.ui.find.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InjectorFactory

/**
 * Always builds a TaskCommentViewModel with the find and common repositories, whatever modelClass
 * is asked for.
 */
class TaskCommentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TaskCommentViewModel(InjectorFactory.provideFindRepository(), InjectorFactory.provideCommonRepository()) as T
}
