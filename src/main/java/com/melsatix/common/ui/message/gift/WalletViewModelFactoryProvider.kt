/*
 * Singleton function object that builds a new WalletViewModelFactory each time it is called.
 */
package com.melsatix.common.ui.message.gift

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.ui.user.wallet.WalletViewModelFactory

internal object WalletViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return WalletViewModelFactory()
    }

}
