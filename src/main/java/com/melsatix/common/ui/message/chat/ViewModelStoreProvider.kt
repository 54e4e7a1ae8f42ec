/*
 * Lets a ComponentActivity's view model store be passed as a function, read from the activity at
 * each invoke.
 */
package com.melsatix.common.ui.message.chat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val componentActivity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return componentActivity.viewModelStore
    }
}
