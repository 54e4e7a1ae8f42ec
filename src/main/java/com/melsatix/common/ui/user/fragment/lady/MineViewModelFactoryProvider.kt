/*
 * Supplies a ViewModelProvider.Factory as a function object; every invoke, and so every
 * mineViewModelFactory() call, returns a new MineViewModelFactory instance.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.MineViewModelFactory

internal object MineViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MineViewModelFactory()
    }
}

internal fun mineViewModelFactory(): ViewModelProvider.Factory = MineViewModelFactoryProvider()
