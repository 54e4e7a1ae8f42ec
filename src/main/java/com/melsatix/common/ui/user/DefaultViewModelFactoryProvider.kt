/*
 * Supplies the given activity's default ViewModel factory as a function value.
 */
package com.melsatix.common.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is read from the activity on each call rather than captured at construction.
        return activity.defaultViewModelProviderFactory
    }
}
