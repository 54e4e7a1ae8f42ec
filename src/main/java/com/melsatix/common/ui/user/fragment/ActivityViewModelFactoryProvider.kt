/*
 * Hands a fragment its host activity's default ViewModel factory each time it is invoked.
 */
package com.melsatix.common.ui.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    (() -> ViewModelProvider.Factory) {
    /**
     * requireActivity throws while the fragment is detached.
     */
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
