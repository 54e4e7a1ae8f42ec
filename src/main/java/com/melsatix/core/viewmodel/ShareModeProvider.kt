package com.melsatix.core.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Process-wide owner of a single ViewModelStore, for view models shared across screens
class ShareModeProvider private constructor() : ViewModelStoreOwner {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still creates one
         * instance.
         */
        val instance: ShareModeProvider by lazy {
            ShareModeProvider()
        }
    }

    private val shareViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    /**
     * Always the same store, and nothing here clears it, so shared view models last for the
     * process.
     */
    override fun getViewModelStore(): ViewModelStore {
        return shareViewModelStore
    }
}
