/*
 * Provides one process-wide ViewModelStoreOwner whose lazily created ViewModelStore holds view
 * models shared by every getInstance caller, not tied to one screen.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ShareModeProvider private constructor() : ViewModelStoreOwner {

    private val shareViewModelStore by lazy { ViewModelStore() }

    override fun getViewModelStore(): ViewModelStore = shareViewModelStore

    companion object {
        private val shareModeProvider by lazy { ShareModeProvider() }

        fun getInstance(): ShareModeProvider = shareModeProvider
    }
}
