/*
 * Returns a new ChattingViewModelFactory on each call, so it can serve as a factory producer
 * function.
 */
package com.melsatix.common.ui.message.chat

import androidx.lifecycle.ViewModelProvider
import com.melsatix.common.viewmodel.ChattingViewModelFactory

internal object ChattingViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return ChattingViewModelFactory()
    }
}
