/*
 * Builds OtherUserInfoViewModel for the lifecycle framework, giving it find and money repositories
 * created over RetrofitFactory's shared api, plus user and chat repositories from InjectorFactory.
 */
package com.melsatix.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.net.RetrofitFactory

class OtherUserInfoViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request yields OtherUserInfoViewModel, and the
        // cast to the erased T is unchecked at runtime.
        return OtherUserInfoViewModel(
            FindRepository.getInstance(RetrofitFactory.getInstance().api),
            InjectorFactory.provideUserRepository(),
            MoneyRepository.getInstance(
                    RetrofitFactory.getInstance().api
                ),
            InjectorFactory.provideChatRepository()) as T

    }
}
