/*
 * Wires repositories and view models by hand. Each repository provider gets the database through
 * `AppDatabase.getInstance` and the API through `RetrofitFactory.getInstance`, then passes the
 * needed DAOs and API into that repository's own `getInstance`. View model providers construct a
 * new view model on each call, but the repositories they receive come from those `getInstance`
 * calls.
 */
package com.melsatix.core.viewmodel

import android.content.Context

import com.melsatix.core.MeetYouApplication
import com.melsatix.core.data.ChatRepository
import com.melsatix.core.data.CommonRepository
import com.melsatix.core.data.FindRepository
import com.melsatix.core.data.MoneyRepository
import com.melsatix.core.data.RegisterRepository
import com.melsatix.core.data.SeeRepository
import com.melsatix.core.data.UserRepository
import com.melsatix.core.data.db.AppDatabase
import com.melsatix.core.data.net.IApi
import com.melsatix.core.data.net.RetrofitFactory

object InjectorFactory {
    /**
     * The default context is the application, so callers need no Activity and the database is not
     * tied to a screen's lifetime.
     */
    fun provideAppDatabase(context: Context = MeetYouApplication.getInstance()): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    fun provideApi(): IApi {
        return RetrofitFactory.getInstance().api
    }

    fun provideUserRepository(): UserRepository {
        // Calls `provideAppDatabase` three times with the same default context, taking one DAO
        // from each result.
        return UserRepository.getInstance(
            provideAppDatabase().userDao(),
            provideAppDatabase().chatDao(),
            provideAppDatabase().chatUserInfoDao(),
            provideApi()
        )
    }

    fun provideRegisterRepository(): RegisterRepository {
        return RegisterRepository.getInstance(
            provideAppDatabase().userDao(),
            provideApi()
        )
    }

    fun provideSeeRepository(): SeeRepository {
        // Takes only the API and no DAOs, like the money and find repositories below.
        return SeeRepository.getInstance(provideApi());
    }

    fun provideCommonRepository(): CommonRepository {
        // Receives no database or API from this factory.
        return CommonRepository.getInstance()
    }

    fun provideMoneyRepository(): MoneyRepository {
        return MoneyRepository.getInstance(provideApi())
    }

    fun provideFindRepository(): FindRepository {
        return FindRepository.getInstance(provideApi())
    }

    fun provideChatRepository(): ChatRepository {
        // Fetches the database once and reuses it for both DAOs.
        val database = provideAppDatabase()
        return ChatRepository.getInstance(
            database.chatDao(),
            database.chatUserInfoDao(),
            provideApi()
        )
    }

    /**
     * Returns a fresh view model on each call; nothing is cached here, so callers that need one
     * instance must keep it themselves.
     */
    fun provideChatUserListViewModel(): ChatUserListViewModel {
        return ChatUserListViewModel(provideChatRepository(), provideUserRepository())
    }

    fun provideChattingViewModel(): ChattingViewModel {
        return ChattingViewModel(
            provideChatRepository(),
            provideCommonRepository(),
            provideFindRepository(),
            provideUserRepository()
        )
    }

    /**
     * Takes the user and common repositories through the same `getInstance` paths used above.
     */
    fun provideMainViewModel(): MainViewModel {
        return MainViewModel(provideUserRepository(), provideCommonRepository())
    }
}
