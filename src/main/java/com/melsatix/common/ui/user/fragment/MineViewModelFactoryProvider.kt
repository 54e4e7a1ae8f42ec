/*
 * Returns a new MineViewModelFactory on each invoke. It is private, so only code in this file can
 * use it.
 */
package com.melsatix.common.ui.user.fragment

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.MineViewModelFactory

private object MineViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return MineViewModelFactory()
    }
}
