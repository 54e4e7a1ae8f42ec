/*
 * Adapts an owner producer into a ViewModelStore producer by casting whatever the owner producer
 * returns.
 */
package com.melsatix.common.ui.user.fragment.lady

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FgtLadyPrivilegeSpecialStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The cast throws if the producer returns null or an object that is not a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
