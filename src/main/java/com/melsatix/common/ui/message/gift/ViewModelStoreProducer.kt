/*
 * Calls the owner producer each time and returns that owner's ViewModelStore. An owner that does
 * not implement ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.melsatix.common.ui.message.gift

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

}
