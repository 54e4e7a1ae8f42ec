/*
 * Singleton supplier of the factory for the other-user-info view model.
 */
package com.melsatix.common.ui.user

import androidx.lifecycle.ViewModelProvider

import com.melsatix.common.viewmodel.OtherUserInfoViewModelFactory

internal object OtherUserInfoViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each invocation builds a new factory instance, so none is shared between calls.
        return OtherUserInfoViewModelFactory()
    }
}
