/*
 * Provides a singleton supplier that builds a new OtherUserInfoViewModelFactory each time it is
 * invoked.
 */
package com.melsatix.core.ui.user

import androidx.lifecycle.ViewModelProvider

import com.melsatix.core.viewmodel.OtherUserInfoViewModelFactory

internal object OtherUserInfoActivityViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return OtherUserInfoViewModelFactory()
    }
}
