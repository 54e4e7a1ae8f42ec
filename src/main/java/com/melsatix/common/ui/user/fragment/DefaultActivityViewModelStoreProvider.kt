/*
 * Supplies the host activity's ViewModel store when invoked, scoping ViewModels to the activity,
 * and throws while detached.
 */
package com.melsatix.common.ui.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class DefaultActivityViewModelStoreProvider(private val fragment: Fragment) :
    (() -> ViewModelStore) {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
