/*
 * Lets a ComponentActivity's default view model factory be passed as a function, read from the
 * activity at each invoke.
 */
package com.melsatix.common.ui.message.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val componentActivity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return componentActivity.defaultViewModelProviderFactory
    }
}
