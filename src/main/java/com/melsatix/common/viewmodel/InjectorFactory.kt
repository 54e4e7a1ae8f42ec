/*
 * Wires data sources and view models by hand: database and Retrofit API accessors feed repository
 * getters, which feed view model constructors. Repositories come from each class's getInstance,
 * while every view model call builds a new instance.
 */
package com.melsatix.common.viewmodel

import android.content.Context

import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.ChatRepository
import com.melsatix.common.data.CommonRepository
import com.melsatix.common.data.FindRepository
import com.melsatix.common.data.MoneyRepository
import com.melsatix.common.data.RegisterRepository
import com.melsatix.common.data.SeeRepository
import com.melsatix.common.data.UserRepository
import com.melsatix.common.data.db.AppDatabase
import com.melsatix.common.data.net.RetrofitFactory

object InjectorFactory {

    /**
     * Defaults to the application context, so callers normally pass nothing.
     */
    fun provideAppDatabase(context: Context = MeetYouApplication.getInstance()) =
        AppDatabase.getInstance(context)

    fun provideApi() = RetrofitFactory.getInstance().api

    /**
     * Calls provideAppDatabase three times, each time going through AppDatabase.getInstance, to
     * get the user, chat and chat user info DAOs.
     */
    fun provideUserRepository() =
        UserRepository.getInstance(
            provideAppDatabase().userDao(),
            provideAppDatabase().chatDao(),
            provideAppDatabase().chatUserInfoDao(),
            provideApi()
        )

    fun provideRegisterRepository() =
        RegisterRepository.getInstance(provideAppDatabase().userDao(), provideApi())

    fun provideSeeRepository() = SeeRepository.getInstance(provideApi())

    /**
     * Needs no DAO or API argument, unlike the other repositories here.
     */
    fun provideCommonRepository(): CommonRepository = CommonRepository.getInstance()

    fun provideMoneyRepository(): MoneyRepository =
        MoneyRepository.getInstance(provideApi())

    fun provideFindRepository() = FindRepository.getInstance(provideApi())

    fun provideChatRepository() = provideAppDatabase().let { database ->
        ChatRepository.getInstance(
            database.chatDao(),
            database.chatUserInfoDao(),
            provideApi()
        )
    }

    //////////////////////分割//////////////////////


    fun provideChatUserListViewModel() =
        ChatUserListViewModel(provideChatRepository(), provideUserRepository())

    /**
     * Builds the FindRepository inline with the same API that provideFindRepository would pass.
     */
    fun provideChattingViewModel() =
        ChattingViewModel(
            provideChatRepository(),
            provideCommonRepository(),
            FindRepository.getInstance(RetrofitFactory.getInstance().api),
            provideUserRepository()
        )

    fun provideMainViewModel() =
        MainViewModel(
            provideUserRepository(),
            provideCommonRepository()
        )

}
