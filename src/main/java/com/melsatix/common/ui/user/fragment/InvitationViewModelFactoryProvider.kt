/*
 * Supplies a new InvitationViewModelFactory on each invoke call, exposed as a no-argument function
 * returning ViewModelProvider.Factory.
 */
package com.melsatix.common.ui.user.fragment

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.InvitationViewModelFactory

internal object InvitationViewModelFactoryProvider :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return InvitationViewModelFactory()
    }
}
