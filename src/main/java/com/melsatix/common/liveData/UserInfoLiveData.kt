/*
 * Shares the current user as a single LiveData, seeded from the cached CommonInfo user; refresh
 * fetches from the repository in the application scope, saves the result to CommonInfo, then posts
 * it.
 */
package com.melsatix.common.liveData

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melsatix.common.MeetYouApplication
import com.melsatix.common.data.CommonInfo
import com.melsatix.common.data.db.User
import com.melsatix.common.utilities.catch
import com.melsatix.common.viewmodel.InjectorFactory
import kotlinx.coroutines.launch

class UserInfoLiveData : MutableLiveData<User>() {
    companion object {
        /**
         * Created lazily, so the initial post of CommonInfo.userInfo happens on first access.
         */
        private val sInstance by lazy { UserInfoLiveData() }

        val instance get() = sInstance

        fun simpleObserver(owner: LifecycleOwner, then: (User) -> Unit) =
            instance.simpleObserver(owner, then)

        fun refresh(cb: (User) -> Unit = {}) = instance.refresh(cb)
    }

    init {
        postValue(CommonInfo.userInfo)
    }

    private suspend fun update(newData: User) {
        CommonInfo.updateUserInfo(newData)
        postValue(newData)
    }

    private fun simpleObserver(owner: LifecycleOwner, then: (value: User) -> Unit) {
        // Null values are dropped, so then only ever receives a real User.
        observe(owner, Observer { user ->
            user?.also(then)
        })
    }

    // Fetches the user from the repository and, on success, stores it and passes it to cb.
    private fun refresh(cb: (user: User) -> Unit) {
        MeetYouApplication.appScope.launch {
            val userRes = catch { InjectorFactory.provideUserRepository().getUserInfo() }
            // If the request fails or returns no data, nothing is stored or posted and cb is never
            // called.
            if (userRes.getSuccess()) {
                userRes.data?.let {
                    update(it)
                    cb(it)
                }
            }
        }
    }
}
