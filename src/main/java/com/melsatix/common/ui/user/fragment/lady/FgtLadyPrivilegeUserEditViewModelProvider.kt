/*
 * Supplies a UserEditViewModelFactory through a private function object, reachable from outside
 * only via userEditViewModelFactory.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.UserEditViewModelFactory

private object FgtLadyPrivilegeUserEditViewModelProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return UserEditViewModelFactory()
    }
}

/**
 * Each call builds a new factory instead of reusing one.
 */
internal fun userEditViewModelFactory(): ViewModelProvider.Factory = FgtLadyPrivilegeUserEditViewModelProvider()
