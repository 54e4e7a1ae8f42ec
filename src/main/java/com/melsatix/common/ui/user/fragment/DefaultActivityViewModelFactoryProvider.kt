/*
 * Supplies the host activity's default ViewModel factory each time it is invoked.
 */
package com.melsatix.common.ui.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultActivityViewModelFactoryProvider(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    /**
     * Fails while the fragment is detached from its activity.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
