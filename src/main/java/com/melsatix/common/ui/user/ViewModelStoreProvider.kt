/*
 * Supplies the given activity's ViewModelStore as a function value, reading the store each time it
 * is invoked rather than holding it.
 */
package com.melsatix.common.ui.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
