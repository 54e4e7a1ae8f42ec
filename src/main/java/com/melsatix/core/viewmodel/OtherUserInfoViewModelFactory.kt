/*
 * Builds an OtherUserInfoViewModel for ViewModelProvider, wiring the find and money repositories
 * to the shared Retrofit api and taking the user and chat repositories from InjectorFactory.
 */
package com.melsatix.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.net.RetrofitFactory

class OtherUserInfoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Every modelClass gets an OtherUserInfoViewModel, so this factory suits only that class.
        return OtherUserInfoViewModel(
            FindRepository.getInstance(RetrofitFactory.getInstance().api),
            InjectorFactory.provideUserRepository(),
            MoneyRepository.getInstance(RetrofitFactory.getInstance().api),
            InjectorFactory.provideChatRepository()
        ) as T
    }
}
