/*
 * Gives a fragment its host activity's ViewModel store on demand, and throws while the fragment is
 * detached.
 */
package com.melsatix.common.ui.user.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    (() -> ViewModelStore) {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
